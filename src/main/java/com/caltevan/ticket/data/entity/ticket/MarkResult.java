/*
 * Groups three lists of Mark labels (ticket, pick and give marks) into one Serializable object.
 * Each list has a getter and a setter and stays null until it is set. Java serialization of this
 * object also requires the Mark elements to be serializable.
 */
package com.caltevan.ticket.data.entity.ticket;

import com.caltevan.ticket.ui.widget.mark.Mark;

import java.io.Serializable;
import java.util.List;

/**
 * 标签result
 */

public class MarkResult implements Serializable {

    private List<Mark> ticketMarks;
    private List<Mark> pickMarks;
    private List<Mark> giveMarks;

    public List<Mark> getTicketMarks() {
        return ticketMarks;
    }

    public List<Mark> getPickMarks() {
        return pickMarks;
    }

    public List<Mark> getGiveMarks() {
        return giveMarks;
    }

    public void setTicketMarks(List<Mark> ticketMarks) {
        this.ticketMarks = ticketMarks;
    }

    public void setPickMarks(List<Mark> pickMarks) {
        this.pickMarks = pickMarks;
    }

    public void setGiveMarks(List<Mark> giveMarks) {
        this.giveMarks = giveMarks;
    }
}
