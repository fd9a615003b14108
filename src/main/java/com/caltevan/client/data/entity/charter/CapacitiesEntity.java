/*
 * Describes charter products as a tree of mutable serializable beans. A CapacitiesEntity holds
 * CharterVehicle rows, a bus vehicle holds CharterSeatInfo options, and both vehicles and seat
 * options hold CapacitiesItem lists. CharterVehicle plugs into a multi-type list adapter through
 * getItemType, which returns 1 for a bus and 0 otherwise. Several methods are aliases that return
 * an existing field under another name: isChoice for the selection flags, getCapacities and
 * getSeats for the lists. A change seen through one name therefore shows through the other. No
 * setter copies or checks what it is given.
 */
package com.caltevan.client.data.entity.charter;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 包车套餐（按天包车产品）：名称、说明及其下的车型 */
public class CapacitiesEntity implements java.io.Serializable {
    private String productNo;
    private String name;
    private String nameSuffix;
    private String desc;
    /**
     * A plain flag. Selecting this product does not clear the flag on other products, so keeping
     * only one selected is left to whoever sets it.
     */
    private boolean selected;
    /**
     * Starts empty; it is returned and stored by reference.
     */
    private List<CharterVehicle> vehicles = new ArrayList<>();

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameSuffix() {
        return nameSuffix;
    }

    public void setNameSuffix(String nameSuffix) {
        this.nameSuffix = nameSuffix;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<CharterVehicle> getVehicles() {
        return vehicles;
    }

    public void setVehicles(List<CharterVehicle> vehicles) {
        this.vehicles = vehicles;
    }

    /** The list item shows the selected product as chosen. */
    public boolean isChoice() {
        // Returns the same field as isSelected, so the two can never disagree.
        return selected;
    }

    /**
     * One vehicle under a product. It implements MultiItemEntity so that a multi-type RecyclerView
     * adapter can choose a layout for each row from getItemType.
     */
    public static class CharterVehicle implements com.chad.library.adapter.base.entity.MultiItemEntity, java.io.Serializable {
        private String vehicleType;
        private String vehicleName;
        private String name;
        private String label;
        private String image;
        private String desc;
        /**
         * seatCount, personNum and luggageNum are stored independently; nothing here keeps them
         * consistent with the seat options or the capacity items.
         */
        private int seatCount;
        private int personNum;
        private int luggageNum;
        private String price;
        private boolean selected;
        /**
         * Both lists start empty and are kept whatever vehicleType is, so a bus can still carry
         * items and a non-bus vehicle can still carry seatInfos.
         */
        private List<CapacitiesItem> items = new ArrayList<>();
        private List<CharterSeatInfo> seatInfos = new ArrayList<>();

        public String getVehicleType() {
            return vehicleType;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getSeatCount() {
            return seatCount;
        }

        public void setSeatCount(int seatCount) {
            this.seatCount = seatCount;
        }

        public int getPersonNum() {
            return personNum;
        }

        public void setPersonNum(int personNum) {
            this.personNum = personNum;
        }

        public int getLuggageNum() {
            return luggageNum;
        }

        public void setLuggageNum(int luggageNum) {
            this.luggageNum = luggageNum;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public List<CapacitiesItem> getItems() {
            return items;
        }

        public void setItems(List<CapacitiesItem> items) {
            this.items = items;
        }

        public List<CharterSeatInfo> getSeatInfos() {
            return seatInfos;
        }

        public void setSeatInfos(List<CharterSeatInfo> seatInfos) {
            this.seatInfos = seatInfos;
        }

        /** Bus rows (type 1) choose a seat option first; other vehicles list their capacities (type 0). */
        @Override
        public int getItemType() {
            // The BUS code is the receiver of equals, so a null vehicleType gives 0 without
            // throwing. A vehicleType equal to the BUS code gives 1; any other string, or null,
            // gives 0.
            return route.VehicleType.BUS.getCode().equals(vehicleType) ? 1 : 0;
        }

        /**
         * An alias of isSelected for this vehicle.
         */
        public boolean isChoice() {
            return selected;
        }

        /** The capacities offered directly by this vehicle. */
        public List<CapacitiesItem> getCapacities() {
            // Returns the items list itself, the same object that getItems returns, so edits made
            // through either one are shared.
            return items;
        }

        /** The seat options of a bus. */
        public List<CharterSeatInfo> getSeats() {
            // Returns the same list object as getSeatInfos.
            return seatInfos;
        }
    }

    /**
     * The base class of CharterSeatInfo. Because it is Serializable itself, defaultSelected is
     * serialized along with the subclass fields.
     */
    public static class CharterSeat implements java.io.Serializable {
        private boolean defaultSelected;

        public boolean isDefaultSelected() {
            return defaultSelected;
        }

        public void setDefaultSelected(boolean defaultSelected) {
            this.defaultSelected = defaultSelected;
        }
    }

    public static class CharterSeatInfo extends CharterSeat implements java.io.Serializable {
        private int seatNum;
        private int personNum;
        private int luggageNum;
        private String image;
        private String desc;
        /**
         * The capacity items under this seat option; the list starts empty and is the same object
         * that getCapacities returns.
         */
        private List<CapacitiesItem> items = new ArrayList<>();

        public int getSeatNum() {
            return seatNum;
        }

        public void setSeatNum(int seatNum) {
            this.seatNum = seatNum;
        }

        public int getPersonNum() {
            return personNum;
        }

        public void setPersonNum(int personNum) {
            this.personNum = personNum;
        }

        public int getLuggageNum() {
            return luggageNum;
        }

        public void setLuggageNum(int luggageNum) {
            this.luggageNum = luggageNum;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public List<CapacitiesItem> getItems() {
            return items;
        }

        public void setItems(List<CapacitiesItem> items) {
            this.items = items;
        }

        public boolean isChoice() {
            // Uses the inherited defaultSelected flag, since CharterSeatInfo has no selected field
            // of its own.
            return isDefaultSelected();
        }

        public List<CapacitiesItem> getCapacities() {
            return items;
        }

        /** The seat option shown for a bus row: the one marked selected. */
        public static boolean isChosen(CharterSeatInfo seatInfo) {
            // A null argument gives false instead of throwing. The method tests one option at a
            // time, so if several options in a list are marked, each one returns true and choosing
            // between them is left to the caller.
            return seatInfo != null && seatInfo.isDefaultSelected();
        }
    }

    /**
     * One capacity: identifiers, display text, icon and image links, a price string, and passenger
     * and luggage counts, all held as set.
     */
    public static class CapacitiesItem implements java.io.Serializable {
        private String productNo;
        private String capacityNo;
        private String name;
        private String description;
        private String iconUrl;
        private String imageUrl;
        private String price;
        /**
         * Both counts default to 0 when unset, and no range is checked.
         */
        private int passengerNum;
        private int luggageNum;
        private String seatName;
        private String typeName;
        private String vehicleModels;

        public String getProductNo() {
            return productNo;
        }

        public void setProductNo(String productNo) {
            this.productNo = productNo;
        }

        public String getCapacityNo() {
            return capacityNo;
        }

        public void setCapacityNo(String capacityNo) {
            this.capacityNo = capacityNo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getPassengerNum() {
            return passengerNum;
        }

        public void setPassengerNum(int passengerNum) {
            this.passengerNum = passengerNum;
        }

        public int getLuggageNum() {
            return luggageNum;
        }

        public void setLuggageNum(int luggageNum) {
            this.luggageNum = luggageNum;
        }

        public String getSeatName() {
            return seatName;
        }

        public void setSeatName(String seatName) {
            this.seatName = seatName;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getVehicleModels() {
            return vehicleModels;
        }

        public void setVehicleModels(String vehicleModels) {
            this.vehicleModels = vehicleModels;
        }
    }
}
