package com.caltevan.ticket.data.entity.shuttle;

public class ShuttleCommentRecord {
    public static class Data {
    }
}
