package com.caltevan.ticket.data.entity.ticket;

public class ContentResult {
    public static class ContentModel {
    }
}
