/*
 * Shows a list of MessageEntity rows, each with a type icon chosen from its message code, a title,
 * content, a time string and an unread dot. Each row can either be opened or, in edit mode,
 * ticked. setCompile switches between the two modes and rebinds every row. In edit mode each tap
 * flips that row's tick in mSelectMap, which is keyed by list position, and tells
 * onCheckChangedListner whether no entry is left unticked. Outside edit mode, a tap on an unread
 * message lowers the stored unread count, marks the entity read, saves it through the DAO helper
 * and refreshes the row, and every tap then opens the target screen through MsgUtils.
 */
package com.syriren.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syriren.R;
import com.syriren.dbmanager.DaoManager;
import com.syriren.dbmanager.MessageEntityDaoUtils;
import com.syriren.entity.MessageEntity;
import com.syriren.utils.MsgUtils;
import com.syriren.utils.SpUtil;
import com.syriren.utils.Tool;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageCenterAdapter extends LibRecyclerviewAdapter {
    private List<MessageEntity> mList;
    private Context mContext;
    private boolean isCompile = false;//是否是编辑状态
    /**
     * Tick state per adapter position, read when binding and changed on edit-mode taps. A position
     * with no entry is shown as unticked.
     */
    private Map<Integer, Boolean> mSelectMap = new HashMap<>();
    private onCheckChangedListner onCheckChangedListner;
    /**
     * DAO helper, used only to save the read flag when an unread message is opened.
     */
    private MessageEntityDaoUtils mMessageEntityDaoUtils;


    public MessageCenterAdapter(Context mContext, List<MessageEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
        mMessageEntityDaoUtils = new MessageEntityDaoUtils(this.mContext);
        // init runs after mList is assigned, because it reads the list size to seed the tick map.
        init();
    }


    /**
     * Sets every position from 0 to size-1 to false, so a list of 3 gives {0=false, 1=false,
     * 2=false}. Keys at or beyond the current size are left as they are, because put only
     * overwrites.
     */
    public void init() {
        for (int i = 0; i < mList.size(); i++) {
            mSelectMap.put(i, false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_layout, parent, false);
        return new MessageCenterHolder(view);
    }

    public void setOnCheckChangedListner(MessageCenterAdapter.onCheckChangedListner onCheckChangedListner) {
        this.onCheckChangedListner = onCheckChangedListner;
    }

    /**
     * The id is the position itself, so an id follows a row's place in the list rather than a
     * particular message.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onViewHolderBinded(final RecyclerView.ViewHolder holder, final int position) {
        final MessageEntity messageEntity = mList.get(position);
        Calendar c = Calendar.getInstance();
        ((MessageCenterHolder) holder).imageViewSelect.setTag(new Integer(position));
        // In edit mode the selector shows the saved tick, and a null map entry counts as false.
        // Outside edit mode the selector is removed from layout entirely.
        if (isCompile) {
            ((MessageCenterHolder) holder).imageViewSelect.setVisibility(View.VISIBLE);
            ((MessageCenterHolder) holder).imageViewSelect.setSelected(mSelectMap.get(position) == null ? false : mSelectMap.get(position));
        } else {
            ((MessageCenterHolder) holder).imageViewSelect.setVisibility(View.GONE);
        }
        // Follow, certification and report codes all use the xtxx icon. ReleaseTruck, the two
        // goods codes and the two subscription codes use their own icons. A code matching none of
        // these leaves whatever image the recycled view already had.
        if (messageEntity.getMsg_Code().equals("FollowShipper")) {
            ((MessageCenterHolder) holder).imageViewMessageType.setImageResource(R.drawable.xtxx);
        } else if (messageEntity.getMsg_Code().equals("ShipperAthteSuccess")) {
            ((MessageCenterHolder) holder).imageViewMessageType.setImageResource(R.drawable.xtxx);
        } else if (messageEntity.getMsg_Code().equals("ShipperAthteFail")) {
            ((MessageCenterHolder) holder).imageViewMessageType.setImageResource(R.drawable.xtxx);
        } else if (messageEntity.getMsg_Code().equals("FollowDriver")) {
            ((MessageCenterHolder) holder).imageViewMessageType.setImageResource(R.drawable.xtxx);
        } else if (messageEntity.getMsg_Code().equals("DriverAthteSuccess")) {
            ((MessageCenterHolder) holder).imageViewMessageType.setImageResource(R.drawable.xtxx);
        } else if (messageEntity.getMsg_Code().equals("DriverAthteFail")) {
            ((MessageCenterHolder) holder).imageViewMessageType.setImageResource(R.drawable.xtxx);
        } else if (messageEntity.getMsg_Code().equals("ReportTruck")) {
            ((MessageCenterHolder) holder).imageViewMessageType.setImageResource(R.drawable.xtxx);
        } else if (messageEntity.getMsg_Code().equals("ReleaseTruck")) {
            ((MessageCenterHolder) holder).imageViewMessageType.setImageResource(R.drawable.cyxx);
        } else if (messageEntity.getMsg_Code().equals("ReleaseGoods")) {
            ((MessageCenterHolder) holder).imageViewMessageType.setImageResource(R.drawable.hyxx);
        } else if (messageEntity.getMsg_Code().equals("PublishGoods")) {
            ((MessageCenterHolder) holder).imageViewMessageType.setImageResource(R.drawable.hyxx);
        } else if (messageEntity.getMsg_Code().equals("SubTruck")) {
            ((MessageCenterHolder) holder).imageViewMessageType.setImageResource(R.drawable.xlxx);
        } else if (messageEntity.getMsg_Code().equals("SubGoods")) {
            ((MessageCenterHolder) holder).imageViewMessageType.setImageResource(R.drawable.xlxx);
        }
        ((MessageCenterHolder) holder).textViewTitle.setText(messageEntity.getMsg_Title());
        ((MessageCenterHolder) holder).textViewContent.setText(messageEntity.getMsg_Content());
        ((MessageCenterHolder) holder).textViewTime.setText(Tool.formatTime(new Date(messageEntity.getMsg_Time()), c.getTime()));
        // Msg_IsRead of 0 means unread and shows the new-message dot. Any other value hides it.
        if (messageEntity.getMsg_IsRead() == 0) {
            ((MessageCenterHolder) holder).imageViewNewMessage.setVisibility(View.VISIBLE);
        } else {
            ((MessageCenterHolder) holder).imageViewNewMessage.setVisibility(View.GONE);
        }
        // A new listener is attached on each bind, capturing this bind's position and entity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCompile) {
                    // The new tick is the inverse of the selector's current state.
                    boolean isSelect = !((MessageCenterHolder) holder).imageViewSelect.isSelected() ? true : false;
                    ((MessageCenterHolder) holder).imageViewSelect.setSelected(isSelect);
                    mSelectMap.put(position, isSelect);
                    // mOnItemClickListener comes from the base adapter and is called on every
                    // edit-mode tap, before the all-checked check.
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                    //如果接口不为空，就调用
                    if (onCheckChangedListner != null) {
                        // The first false entry reports false and stops the scan; true is reported
                        // only if no entry is false. For example, {0=true, 1=false} reports false,
                        // and an empty map reports true.
                        for (Integer integer : mSelectMap.keySet()) {
                            if (!mSelectMap.get(integer)) {
                                onCheckChangedListner.onCheckedChanged(false);
                                return;
                            }
                        }
                        onCheckChangedListner.onCheckedChanged(true);
                    }
                } else {
                    // Only unread messages change state, so opening a message that is already read
                    // leaves the counter alone.
                    if (messageEntity.getMsg_IsRead() == 0) {
                        // The unread counter lives in private shared preferences named after the
                        // database.
                        SpUtil mSpUtil = new SpUtil(mContext, DaoManager.DB_NAME, Context.MODE_PRIVATE);
                        int unReadMessageCount = mSpUtil.getSPValue("new_message_count", 0);

                        // The counter is lowered only while it is above zero, so 3 becomes 2 but 0
                        // stays 0.
                        if (unReadMessageCount > 0) {
                            unReadMessageCount -= 1;
                            mSpUtil.putSPValue("new_message_count", unReadMessageCount);
                        }

                        // The flag is set on the in-memory entity first, so both the DAO update
                        // and the row refresh see it as read.
                        messageEntity.setMsg_IsRead(1);
                        mMessageEntityDaoUtils.updateMessageEntity(messageEntity);
                        notifyItemChanged(position, messageEntity);
                    }
                    // Navigation runs in every non-edit tap, after any read-state update.
                    MsgUtils.startTargetActivity(mContext, messageEntity);
                }
            }
        });
    }

    /**
     * 设置是否可以编辑
     */
    public void setCompile(boolean b) {
        isCompile = b;
        // Rebinds all rows so the selectors appear or disappear at once.
        notifyDataSetChanged();
    }

    /**
     * 返回各条目的选中状态
     */
    public Map<Integer, Boolean> getmSelectMap() {
        // Returns the adapter's own map, so callers see its live ticks and any change they make
        // affects later binds.
        return mSelectMap;
    }

    /**
     * 选择监听
     */
    public interface onCheckChangedListner {
        /**
         * Receives true only when no entry in the tick map is false.
         */
        void onCheckedChanged(boolean isAllChecked);
    }

    class MessageCenterHolder extends RecyclerView.ViewHolder {
        //选择器
        ImageView imageViewSelect;
        //消息类型
        ImageView imageViewMessageType;
        //消息标题
        TextView textViewTitle;
        //是否已阅读
        ImageView imageViewNewMessage;
        //消息内容
        TextView textViewContent;
        //消息时间
        TextView textViewTime;

        public MessageCenterHolder(View itemView) {
            super(itemView);
            imageViewSelect = (ImageView) itemView.findViewById(R.id.item_message_layout_message_selector);
            imageViewMessageType = (ImageView) itemView.findViewById(R.id.item_message_layout_message_type);
            textViewTitle = (TextView) itemView.findViewById(R.id.item_message_layout_message_title);
            imageViewNewMessage = (ImageView) itemView.findViewById(R.id.item_message_layout_red);
            textViewContent = (TextView) itemView.findViewById(R.id.item_message_layout_message_content);
            textViewTime = (TextView) itemView.findViewById(R.id.item_message_layout_message_time);
        }
    }

    //转时间
    public static String dateTime(final long time, final String type) {
        // Formats an epoch-millisecond time with the given SimpleDateFormat pattern, using the
        // default locale and time zone; for example, a pattern of yyyy-MM-dd yields only the date.
        SimpleDateFormat format = new SimpleDateFormat(type);
        return format.format(new Date(time));
    }
}
