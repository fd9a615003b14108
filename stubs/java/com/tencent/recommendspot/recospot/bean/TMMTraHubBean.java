// Stand-in for the Tencent recommended pick-up spot SDK: a transport-hub answer for a point (whether it lies in a
// hub such as a station, and the hub's sub-areas it lies in).
package com.tencent.recommendspot.recospot.bean;

import java.util.List;

public class TMMTraHubBean {

    private TraObjBean data;

    public TMMTraHubBean(TraObjBean data) {
        this.data = data;
    }

    public TraObjBean getData() {
        return data;
    }

    public static class TraObjBean {
        private DetailBean detail;

        public TraObjBean(DetailBean detail) {
            this.detail = detail;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public static class DetailBean {
            /** 1 when the point lies in a hub. */
            private int hit_hub_of_traffic;
            private TraHubBean data;

            public DetailBean(int hitHubOfTraffic, TraHubBean data) {
                this.hit_hub_of_traffic = hitHubOfTraffic;
                this.data = data;
            }

            public int getHit_hub_of_traffic() {
                return hit_hub_of_traffic;
            }

            public TraHubBean getData() {
                return data;
            }

            public static class TraHubBean {
                private String id;
                private String name;
                /** Ids of the hub's sub-areas the point lies in. */
                private List<String> hit_sub_fence;

                public TraHubBean(String id, String name, List<String> hitSubFence) {
                    this.id = id;
                    this.name = name;
                    this.hit_sub_fence = hitSubFence;
                }

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public List<String> getHit_sub_fence() {
                    return hit_sub_fence;
                }
            }
        }
    }
}
