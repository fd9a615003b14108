/*
 * Runs once rather than looping: if the host's seconds are positive, it sleeps one second, reloads
 * them from the host calendar's SECOND field, then sends the host handler 1 if they are still
 * positive, else 2.
 */
package com.caltevan.ticket.ui;

import java.util.Calendar;

class SecondTicker extends Thread {
    Text host;
    @Override
    public void run() {
        try {
            if (host.seconds>0) {
                sleep(1000L);
                host.seconds = host.calendar.get(Calendar.SECOND);
                if (host.seconds>0) {
                    host.handler.sendEmptyMessage(1);
                } else {
                    host.handler.sendEmptyMessage(2);
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
