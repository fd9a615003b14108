/*
 * Holds one row of the shift list as a mutable bean: plain fields with getters and setters, plus
 * three nested serializable types for an offered service package, the benefits inside it and a
 * member card. The only computed method is showPackageService, and it reads serviceTypeList alone.
 * Fields can be set in any order and stay independent of each other; no setter checks or converts
 * its value, and most prices and times are kept as strings. Every nested type is also
 * Serializable, so a whole row can go through Java serialization in one piece, package and member
 * card included.
 */
package com.caltevan.client.data.entity.car;

import java.util.ArrayList;
import java.util.List;

/* Car data class (generated) */
/** 班次列表的一行 */
public class QuickShiftInfo implements java.io.Serializable {
    private String lineNo;
    private String productNo;
    /**
     * productPrice and price are both strings stored exactly as given; nothing here parses them or
     * relates one to the other.
     */
    private String productPrice;
    private String price;
    /**
     * The only price held as a number; it defaults to 0.0 when never set, which cannot be told
     * apart from a real zero value.
     */
    private double extraPrice;
    private String seatNumber;
    /**
     * Read through isCandidate() and written through setCandidate(), following the JavaBean
     * boolean naming; it defaults to false.
     */
    private boolean isCandidate;
    private String duration;
    private String carServiceDescribe;
    /**
     * Starts as an empty list, so getDiscountDescribeList returns non-null unless
     * setDiscountDescribeList was given null.
     */
    private List<String> discountDescribeList = new ArrayList<>();
    private String shiftDecs;
    private String startName;
    private String endName;
    /**
     * The date and the several time fields are plain strings; this class never parses or compares
     * them, so their format is whatever the caller stored.
     */
    private String startDate;
    private String startTime;
    private String takeTime;
    private String driverTime;
    private String rollStartTime;
    private String startAddress;
    private String endAddress;
    private String marketingAmount;
    /**
     * Stays null until set, and a switch on a null enum value throws NullPointerException.
     */
    private enums.ShiftSellType sellType;
    private String shiftType;
    private String carPriceLable;
    private String servicePackageName;
    private String buildMemberCardName;
    /**
     * Unlike the list fields, buildPackage and buildMember are null until set. buildMemberCardName
     * above is a field of its own, separate from BuildMember's card name, so the two values can
     * differ.
     */
    private BuildPackage buildPackage;
    private BuildMember buildMember;
    /**
     * showPackageService reads this list. An empty list and a null list both count as no package
     * service.
     */
    private List<Integer> serviceTypeList = new ArrayList<>();
    /**
     * Defaults to 0 when never set; nothing here requires it to be one of the values in
     * serviceTypeList.
     */
    private int currentServiceType;
    /**
     * These two flags are independent of each other and of serviceTypeList, and showPackageService
     * reads neither of them.
     */
    private boolean canSwitchReservePackService;
    private boolean canSwitchShiftExtraService;

    public String getLineNo() {
        return lineNo;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public double getExtraPrice() {
        return extraPrice;
    }

    public void setExtraPrice(double extraPrice) {
        this.extraPrice = extraPrice;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public boolean isCandidate() {
        return isCandidate;
    }

    public void setCandidate(boolean isCandidate) {
        this.isCandidate = isCandidate;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getCarServiceDescribe() {
        return carServiceDescribe;
    }

    public void setCarServiceDescribe(String carServiceDescribe) {
        this.carServiceDescribe = carServiceDescribe;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this row.
     */
    public List<String> getDiscountDescribeList() {
        return discountDescribeList;
    }

    /**
     * Stores the caller's list by reference; passing null replaces the default empty list with
     * null.
     */
    public void setDiscountDescribeList(List<String> discountDescribeList) {
        this.discountDescribeList = discountDescribeList;
    }

    public String getShiftDecs() {
        return shiftDecs;
    }

    public void setShiftDecs(String shiftDecs) {
        this.shiftDecs = shiftDecs;
    }

    public String getStartName() {
        return startName;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public String getEndName() {
        return endName;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public String getDriverTime() {
        return driverTime;
    }

    public void setDriverTime(String driverTime) {
        this.driverTime = driverTime;
    }

    public String getRollStartTime() {
        return rollStartTime;
    }

    public void setRollStartTime(String rollStartTime) {
        this.rollStartTime = rollStartTime;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getMarketingAmount() {
        return marketingAmount;
    }

    public void setMarketingAmount(String marketingAmount) {
        this.marketingAmount = marketingAmount;
    }

    public enums.ShiftSellType getSellType() {
        return sellType;
    }

    public void setSellType(enums.ShiftSellType sellType) {
        this.sellType = sellType;
    }

    public String getShiftType() {
        return shiftType;
    }

    public void setShiftType(String shiftType) {
        this.shiftType = shiftType;
    }

    public String getCarPriceLable() {
        return carPriceLable;
    }

    public void setCarPriceLable(String carPriceLable) {
        this.carPriceLable = carPriceLable;
    }

    public String getServicePackageName() {
        return servicePackageName;
    }

    public void setServicePackageName(String servicePackageName) {
        this.servicePackageName = servicePackageName;
    }

    public String getBuildMemberCardName() {
        return buildMemberCardName;
    }

    public void setBuildMemberCardName(String buildMemberCardName) {
        this.buildMemberCardName = buildMemberCardName;
    }

    public BuildPackage getBuildPackage() {
        return buildPackage;
    }

    public void setBuildPackage(BuildPackage buildPackage) {
        this.buildPackage = buildPackage;
    }

    public BuildMember getBuildMember() {
        return buildMember;
    }

    public void setBuildMember(BuildMember buildMember) {
        this.buildMember = buildMember;
    }

    /**
     * Returns the live list, as with the discount list, so edits made through it change what
     * showPackageService reports.
     */
    public List<Integer> getServiceTypeList() {
        return serviceTypeList;
    }

    public void setServiceTypeList(List<Integer> serviceTypeList) {
        this.serviceTypeList = serviceTypeList;
    }

    public int getCurrentServiceType() {
        return currentServiceType;
    }

    public void setCurrentServiceType(int currentServiceType) {
        this.currentServiceType = currentServiceType;
    }

    public boolean isCanSwitchReservePackService() {
        return canSwitchReservePackService;
    }

    public void setCanSwitchReservePackService(boolean canSwitchReservePackService) {
        this.canSwitchReservePackService = canSwitchReservePackService;
    }

    public boolean isCanSwitchShiftExtraService() {
        return canSwitchShiftExtraService;
    }

    public void setCanSwitchShiftExtraService(boolean canSwitchShiftExtraService) {
        this.canSwitchShiftExtraService = canSwitchShiftExtraService;
    }

    /** Service packages / member cards are offered on this shift. */
    public boolean showPackageService() {
        // The null check runs before isEmpty, so a row whose list was set to null returns false
        // instead of throwing. A list of [1] gives true; an empty list gives false.
        return serviceTypeList != null && !serviceTypeList.isEmpty();
    }

    /**
     * A package offer carried by a row: its number, its name, a price string and a list of Benefit
     * entries, each field held as set.
     */
    public static class BuildPackage implements java.io.Serializable {
        private String servicePackageNo;
        private String name;
        private String realPrice;
        /**
         * Starts empty; setBuildBenefitDtos stores the given list by reference, so the field can
         * become null.
         */
        private List<Benefit> buildBenefitDtos = new ArrayList<>();

        public String getServicePackageNo() {
            return servicePackageNo;
        }

        public void setServicePackageNo(String servicePackageNo) {
            this.servicePackageNo = servicePackageNo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(String realPrice) {
            this.realPrice = realPrice;
        }

        public List<Benefit> getBuildBenefitDtos() {
            return buildBenefitDtos;
        }

        public void setBuildBenefitDtos(List<Benefit> buildBenefitDtos) {
            this.buildBenefitDtos = buildBenefitDtos;
        }
    }

    /**
     * The name and icon path of one benefit inside a BuildPackage; both stay null until set.
     */
    public static class Benefit implements java.io.Serializable {
        private String name;
        private String iconPath;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIconPath() {
            return iconPath;
        }

        public void setIconPath(String iconPath) {
            this.iconPath = iconPath;
        }
    }

    /**
     * A member card offer carried by a row. Its sell price and savings are strings and are never
     * parsed here.
     */
    public static class BuildMember implements java.io.Serializable {
        private String buildMemberCardNo;
        private String buildMemberCardName;
        private String practicalRightDiscountShows;
        /**
         * Starts empty and, like every list in this file, is returned and stored by reference.
         */
        private List<String> buildRightsDiscountNames = new ArrayList<>();
        private String firstSave;
        private String buildMemberCardSellPrice;

        public String getBuildMemberCardNo() {
            return buildMemberCardNo;
        }

        public void setBuildMemberCardNo(String buildMemberCardNo) {
            this.buildMemberCardNo = buildMemberCardNo;
        }

        public String getBuildMemberCardName() {
            return buildMemberCardName;
        }

        public void setBuildMemberCardName(String buildMemberCardName) {
            this.buildMemberCardName = buildMemberCardName;
        }

        public String getPracticalRightDiscountShows() {
            return practicalRightDiscountShows;
        }

        public void setPracticalRightDiscountShows(String practicalRightDiscountShows) {
            this.practicalRightDiscountShows = practicalRightDiscountShows;
        }

        public List<String> getBuildRightsDiscountNames() {
            return buildRightsDiscountNames;
        }

        public void setBuildRightsDiscountNames(List<String> buildRightsDiscountNames) {
            this.buildRightsDiscountNames = buildRightsDiscountNames;
        }

        public String getFirstSave() {
            return firstSave;
        }

        public void setFirstSave(String firstSave) {
            this.firstSave = firstSave;
        }

        public String getBuildMemberCardSellPrice() {
            return buildMemberCardSellPrice;
        }

        public void setBuildMemberCardSellPrice(String buildMemberCardSellPrice) {
            this.buildMemberCardSellPrice = buildMemberCardSellPrice;
        }
    }
}
