/*
 * Declares an enum with no constants, so values() returns an empty array.
 */
package com.caltevan.ticket.data.enums;

public enum TrainBookState {
    ;
}
