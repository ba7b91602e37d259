/*
 * Holds the views for one service-desk list row, chosen by viewType. Type 0 binds the area text,
 * phone-number text and phone icon. Any other type binds only the send-log view, so the fields the
 * row does not use stay null.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.sso.agent.R;

public class ServiceDeskViewHolder extends RecyclerView.ViewHolder {
    public TextView areaText;
    public TextView telNumText;
    public ImageView telIcon;
    public View sendLogView;

    public ServiceDeskViewHolder(View itemView, int viewType) {
        super(itemView);
        if (viewType == 0) {
            this.areaText = (TextView) itemView.findViewById(R.id.layout_list_item_servicedesk_area);
            this.telNumText = (TextView) itemView.findViewById(R.id.layout_list_item_servicedesk_tel_num);
            this.telIcon = (ImageView) itemView.findViewById(R.id.layout_list_item_servicedesk_tel);
            return;
        }
        this.sendLogView = itemView.findViewById(R.id.view_servicedesk_sendlog);
    }
}
