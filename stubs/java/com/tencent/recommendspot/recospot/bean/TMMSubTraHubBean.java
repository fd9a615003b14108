// Stand-in for the Tencent recommended pick-up spot SDK: the sub-areas of a hub (e.g. the exits of a station)
// by id and name.
package com.tencent.recommendspot.recospot.bean;

public class TMMSubTraHubBean {

    public static class DataBeanX {
        private String id;
        private String name;

        public DataBeanX(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
