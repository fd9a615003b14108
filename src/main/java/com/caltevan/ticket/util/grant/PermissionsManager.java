package com.caltevan.ticket.util.grant;

public class PermissionsManager {
}
