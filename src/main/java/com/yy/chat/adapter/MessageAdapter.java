/*
 * Fills a conversation row from the conversation's last IM message, whose first element must be a
 * custom element holding MyMessage JSON.
 */
package com.yy.chat.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.base.core.util.JsonUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.yy.chat.R;
import com.yy.chat.model.MyMessage;

import java.util.List;

/**
 * One row per conversation: the other user's face and nick, the last message and the unread count.
 */
public class MessageAdapter extends BaseQuickAdapter<TIMConversation, BaseViewHolder> {
    private final Context context;

    public MessageAdapter(int layoutResId, List<TIMConversation> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, TIMConversation conversation) {
        TIMMessage lastMsg = conversation.getLastMsg();
        // The bytes are decoded with the platform default charset; a conversation with no last
        // message, or with a first element that is not custom, throws here.
        MyMessage message = JsonUtil.fromJson(new String(((TIMCustomElem) lastMsg.getElement(0)).getData()), MyMessage.class);
        // When this device sent the last message, the other person is the receiver (toUser);
        // otherwise it is the sender (chatUser).
        UserVo other = lastMsg.isSelf() ? message.getToUser() : message.getChatUser();
        holder.setText(R.id.msg_nick, other.getNick());
        holder.setText(R.id.msg_content, message.getContent());
        Glide.with(context).load(other.getFace()).circleCrop().into((ImageView) holder.getView(R.id.msg_face));
        long unread = conversation.getUnreadMessageNum();
        holder.setText(R.id.msg_unread, String.valueOf(unread));
        // The count is always written but the badge is hidden at zero: 0 gives GONE, while 3 shows
        // "3".
        holder.getView(R.id.msg_unread).setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }
}
