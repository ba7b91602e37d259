/*
 * On a long press of a row in a user list, passes that row's name to a SettingsStore call and
 * reloads the list in the hosting UserActivity.
 */
package app.ui;

import android.view.View;

import com.lansabex.sso.agent.dev.UserActivity;

public class UserLongClickListener implements View.OnLongClickListener {
   public final UserListAdapter adapter;
   /**
    * Fixed at construction and used as an index into adapter.items.
    */
   public final int position;

   public UserLongClickListener(UserListAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   // Routes an operation code to its handler.
   private Object handleLongClick(int code, Object... args) {
      int key = code % (0x15968043 ^ SeedSource.nextSeedInt());
      switch(key) {
      case 1327:
         SettingsStore store = (SettingsStore)SettingsStore.dispatchStatic(209429);
         String userId = this.adapter.items.get(this.position).name;
         store.invoke(30229, userId);
         ((UserActivity)this.adapter.recyclerView.getContext()).reloadUsers();
         // Returning false leaves the long press unconsumed.
         return false;
      default:
         return null;
      }
   }

   public Object dispatch(int code, Object... args) {
      return this.handleLongClick(code, args);
   }

   @Override
   public boolean onLongClick(View view) {
      return ((Boolean)this.handleLongClick(96323, view)).booleanValue();
   }
}
