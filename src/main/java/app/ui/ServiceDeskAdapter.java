/*
 * Feeds a RecyclerView with one header row followed by one row per entry of the servicedesk_area
 * string array. Each overridden adapter method passes a call code and its arguments to one switch
 * in handle, and some cases re-enter handle through invoke to reach holder creation and binding.
 * Row 0 uses the header layout and only receives the stored click listener. Each later row shows
 * an area name and a phone number assembled from parallel string arrays at the same index, plus a
 * tap handler built from that number.
 */
package app.ui;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.sso.agent.AgentApplication;
import com.lansabex.sso.agent.R;

public class ServiceDeskAdapter extends RecyclerView.Adapter {
    /**
     * Attached to the header's send-log view when row 0 is bound, so a header bound earlier keeps
     * the old listener until it is rebound.
     */
    public View.OnClickListener itemClickListener;

    private Object handle(int featureCode, Object... args2) {
        Object result = null;
        // call codes are reduced by a runtime-derived modulus
        switch (featureCode % (0x15968043 ^ SeedSource.nextSeedInt())) {
            case 3:
                {
                    String[] serviceDeskAreas = AgentApplication.getAppContext().getResources().getStringArray(R.array.servicedesk_area);
                    // One extra row for the header: five areas give six rows.
                    result = serviceDeskAreas.length + 1;
                    break;
                }
            case 4:
                // The item id is the position widened to long, so ids follow positions rather than
                // content.
                result = (long) ((Integer) args2[0]).intValue();
                break;
            case 5:
                // View type 1 marks the header at position 0 and every other row gets 0.
                result = ((Integer) args2[0]).intValue() == 0 ? 1 : 0;
                break;
            case 19:
                {
                    RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) args2[0];
                    int position = (Integer) args2[1];
                    // Re-enters handle with another call code; the holder is cast to
                    // ServiceDeskViewHolder on the way.
                    invoke(161955, (ServiceDeskViewHolder) holder, position);
                    break;
                }
            case 21:
                result = (ServiceDeskViewHolder) invoke(192182, (ViewGroup) args2[0], ((Integer) args2[1]).intValue());
                break;
            case 30:
                {
                    ServiceDeskViewHolder serviceDeskViewHolder = (ServiceDeskViewHolder) args2[0];
                    int position = (Integer) args2[1];
                    Resources res = AgentApplication.getAppContext().getResources();
                    if (position == 0) {
                        serviceDeskViewHolder.sendLogView.setOnClickListener(itemClickListener);
                    } else {
                        // Skips past the header so row 1 reads index 0; the nation, local, tel and
                        // extern arrays each need at least as many entries as servicedesk_area.
                        position--;
                        serviceDeskViewHolder.areaText.setText(res.getStringArray(R.array.servicedesk_area)[position]);

                        // Number text is a decoded prefix, the nation number, a decoded separator,
                        // then the local number plus another separator only when the local number
                        // is non-empty, then the tel number.
                        StringBuilder stringBuilder = new StringBuilder();
                        short key = (short) (SeedState.loadCode() ^ 0xffff805f);
                        stringBuilder.append(KeyTable.decodeWithKey("9", key));
                        stringBuilder.append(res.getStringArray(R.array.servicedesk_nation_number)[position]);
                        short addKey = (short) (SeedState.loadCode() ^ 0xffffda72);
                        short xorKey = (short) (SeedState.loadCode() ^ 0xffffbdac);
                        String separator = StringDecryptor.decryptMultiplied("\"", addKey, xorKey);
                        stringBuilder.append(separator);
                        if (!TextUtils.isEmpty(res.getStringArray(R.array.servicedesk_local_number)[position])) {
                            stringBuilder.append(res.getStringArray(R.array.servicedesk_local_number)[position]);
                            stringBuilder.append(separator);
                        }
                        stringBuilder.append(res.getStringArray(R.array.servicedesk_tel_number)[position]);
                        serviceDeskViewHolder.telNumText.setText(stringBuilder.toString());
                        // The extension and its decoded prefix are appended to the displayed text
                        // only; stringBuilder stays unchanged, so the tap handler gets the number
                        // without the extension.
                        if (!TextUtils.isEmpty(res.getStringArray(R.array.servicedesk_tel_extern)[position])) {
                            TextView textView = serviceDeskViewHolder.telNumText;
                            // decode the extension prefix
                            short xorKey2 = (short) (SeedSource.nextSeedInt() ^ 0xffffe9e5);
                            int[] codes = new int["".length()];
                            CharCursor cursor = new CharCursor("");
                            int length = 0;
                            while (cursor.hasNext()) {
                                int ch = cursor.nextCodePoint();
                                CharStrategy codec = CharStrategy.forCodePoint(ch);
                                codes[length] = codec.decodeChar(xorKey2 + xorKey2 + length + codec.shiftCode(ch));
                                length++;
                            }
                            textView.append(new String(codes, 0, length));
                            serviceDeskViewHolder.telNumText.append(res.getStringArray(R.array.servicedesk_tel_extern)[position]);
                        }
                        serviceDeskViewHolder.telIcon.setOnClickListener(new UriIntentClickListener(this, stringBuilder));
                    }
                    break;
                }
            case 31:
                {
                    ViewGroup parent = (ViewGroup) args2[0];
                    int viewType = (Integer) args2[1];
                    // viewType 1 selects the header layout, and the same view type is passed on to
                    // the holder.
                    int resID = viewType == 1 ? R.layout.layout_list_item_servicedesk_header :
                            R.layout.layout_list_item_servicedesk;

                    // attachToRoot is false because RecyclerView attaches the row itself.
                    View v = LayoutInflater.from(parent.getContext()).inflate(resID, parent, false);
                    result = new ServiceDeskViewHolder(v, viewType);
                    break;
                }
            case 32:
                // Only stores the listener; the result stays null.
                itemClickListener = (View.OnClickListener) args2[0];
                break;
            default:
                return null;
        }
        return result;
    }

    public Object invoke(int featureCode, Object... args2) {
        return handle(featureCode, args2);
    }

    @Override
    public int getItemCount() {
        return (Integer) handle(30229);
    }

    @Override
    public long getItemId(int position) {
        return (Long) handle(43184, position);
    }

    @Override
    public int getItemViewType(int position) {
        return (Integer) handle(112273, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        handle(142513, holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) handle(194331, parent, viewType);
    }
}
