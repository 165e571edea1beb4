// Replacement for the CometChat Pro SDK (not available here): a delivery or read receipt. sender is the user who
// received or read the message; times are in seconds.
package com.cometchat.pro.models;

public class MessageReceipt {

    private final int messageId;
    private final User sender;
    private final String receivertype;
    private final String receiptType;
    private final long deliveredAt;
    private final long readAt;

    public MessageReceipt(int messageId, User sender, String receivertype, String receiptType, long deliveredAt, long readAt) {
        this.messageId = messageId;
        this.sender = sender;
        this.receivertype = receivertype;
        this.receiptType = receiptType;
        this.deliveredAt = deliveredAt;
        this.readAt = readAt;
    }

    public User getSender() {
        return sender;
    }

    public String getReceivertype() {
        return receivertype;
    }

    public String getReceiptType() {
        return receiptType;
    }

    public long getReadAt() {
        return readAt;
    }

    @Override
    public String toString() {
        return "MessageReceipt{messageId=" + messageId + ", sender=" + (sender == null ? null : sender.getUid())
                + ", receiptType='" + receiptType + "', deliveredAt=" + deliveredAt + ", readAt=" + readAt + "}";
    }
}
