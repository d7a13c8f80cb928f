/*
 * Holds one message's seven text fields, all set together by the constructor and read through
 * getters. There are no setters, so a changed message means a new object.
 */
package com.example.whole.seller.Messages;

// One row of tbld_msg
public class Message {

    private String id;
    private String dateTimeStamp;
    private String messageType;
    private String senderName;
    private String message;
    private String subject;
    private String readStatus;

    /**
     * Arguments follow the field order exactly; because all of them are strings, two swapped
     * values still compile.
     */
    public Message(String id, String dateTimeStamp, String messageType, String senderName, String message,
                   String subject, String readStatus) {
        this.id = id;
        this.dateTimeStamp = dateTimeStamp;
        this.messageType = messageType;
        this.senderName = senderName;
        this.message = message;
        this.subject = subject;
        this.readStatus = readStatus;
    }

    public String getId() {
        return id;
    }

    public String getDateTimeStamp() {
        return dateTimeStamp;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getMessage() {
        return message;
    }

    public String getSubject() {
        return subject;
    }

    public String getReadStatus() {
        return readStatus;
    }
}
