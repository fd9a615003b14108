package com.caltevan.ticket.data.entity;

public class OpenCityInfo {
    public static class Area {
    }
    public static class CityInfo {
    }
    public static class County {
    }
}
