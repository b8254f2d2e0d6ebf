package com.bradelin.d5meta.activity.user.bean;

import java.util.List;

/**
 * Province / city / district tree read from the bundled city.json, a JSON array of Province:
 * [{"regionId":"..","regionName":"..","children":[{city},..]},..], where each city has the same
 * keys and its children are the districts (regionId, regionName only).
 */
public class AddressBean {

    public static class Province {
        private String regionId;
        private String regionName;
        private List<City> children;

        public String getRegionId() {
            return regionId;
        }

        public String getRegionName() {
            return regionName;
        }

        public List<City> getChildren() {
            return children;
        }

        public static class City {
            private String regionId;
            private String regionName;
            private List<Area> children;

            public String getRegionId() {
                return regionId;
            }

            public String getRegionName() {
                return regionName;
            }

            public List<Area> getChildren() {
                return children;
            }

            public static class Area {
                private String regionId;
                private String regionName;

                public String getRegionId() {
                    return regionId;
                }

                public String getRegionName() {
                    return regionName;
                }
            }
        }
    }
}
