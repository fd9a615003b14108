/*
 * Holds a member card query result as plain strings plus a list of BenefitsInfo, and exposes some
 * of those fields through getters that return the held references unchanged. The outer class is
 * not parcelable itself, but its nested benefit types are: BenefitsInfo parcels a list of
 * BenefitsItem, and each BenefitsItem parcels one IntroduceInfo, so a benefit tree travels as one
 * unit. Every nested type has only a Parcel constructor and final fields. Each reads its fields in
 * the order its writeToParcel writes them and is rebuilt through its static CREATOR. Prices,
 * counts and levels are kept as strings, so callers must parse them.
 */
package com.caltevan.base.data.global;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**会员卡查询返回信息
 */
public final class MemberCardResultG {

    /**
     * None of these fields has a setter or initializer in this class, so any field left unfilled
     * stays null and its getter returns null.
     */
    private String cardExplain ;
    private String cardName ;
    private String cardShowUrl ;

    private String id ;
    private String cardBaseInfoId ;
    /**
     * sellPrice, autoSellPrice and upMoney are amounts held as text; any arithmetic needs a parse
     * that can fail on null or non-numeric values.
     */
    private String sellPrice ;
    private String autoSellPrice ;
    private String rightDiscountShows ;
    private String rightNumber;
    private String activeDay ;
    private String priorityLevel ;
    private String residueNum ;
    private String upMoney ;
    private String cardShow ;

    private String  cornerMark;
    private String  cornerMarkUrl ;
    /**
     * May be null; getBenefits hands out this same list, so edits made through it change this
     * result.
     */
    private List<BenefitsInfo> benefits;


    /**
     * 获取权益活动天数
     */
    public final String getActiveDay() {
        return this.activeDay;
    }

    /**
     * 获取权益
     */
    public final List<BenefitsInfo> getBenefits() {
        return this.benefits;
    }

    public final String getCardExplain() {
        return this.cardExplain;
    }

    public final String getCardName() {
        return this.cardName;
    }

    /**
     * 获取卡展示Url
     */
    public final String getCardShowUrl() {
        return this.cardShowUrl;
    }

    /**
     * 获取权益描述
     */
    public final String getRightDiscountShows() {
        return this.rightDiscountShows;
    }
    /**
     * 获取权益次数
     */
    public final String getRightNumber() {
        return rightNumber;
    }

    public final String getSellPrice() {
        return this.sellPrice;
    }

    /**
     * 获取卡的升级价格
     */
    public final String getUpMoney() {
        return this.upMoney;
    }


    /**
     * One benefit group: content text, priority and id strings, and its items. It is built only
     * from a Parcel, so all four values are fixed once read.
     */
    public static class BenefitsInfo implements Parcelable {

        private final String content;

        private final String priority;

        private final String benefitId;

        private final List<BenefitsItem> benefitItems;

        public BenefitsInfo(Parcel parcel) {
            this.content = parcel.readString();
            this.priority = parcel.readString();
            this.benefitId = parcel.readString();
            // Uses BenefitsItem.CREATOR and pairs with writeTypedList in writeToParcel; a null
            // item list round-trips as null, so getBenefitItems can return null.
            this.benefitItems = parcel.createTypedArrayList(BenefitsItem.CREATOR);
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        public final List<BenefitsItem> getBenefitItems() {
            return this.benefitItems;
        }

        public final String getContent() {
            return this.content;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            // These four writes must keep the constructor's read order: content, priority,
            // benefitId, then the item list.
            parcel.writeString(this.content);
            parcel.writeString(this.priority);
            parcel.writeString(this.benefitId);
            parcel.writeTypedList(this.benefitItems);
        }


        /**
         * The Parcel API needs this static factory to rebuild BenefitsInfo objects and arrays.
         */
        public static final Parcelable.Creator<BenefitsInfo> CREATOR = new Parcelable.Creator<BenefitsInfo>() {
            @Override
            public BenefitsInfo createFromParcel(Parcel parcel) {
                return new BenefitsInfo(parcel);
            }

            @Override
            public BenefitsInfo[] newArray(int size) {
                return new BenefitsInfo[size];
            }
        };
    }

    /**
     * A single benefit: fourteen strings (name, intro, type, coupon package and description type
     * and value, image names and URLs, price estimate, introduction type and text) followed by one
     * nested IntroduceInfo.
     */
    public static class BenefitsItem implements Parcelable {

        private final String benefitNo;

        private final String name;

        private final String intro;

        private final String benefitType;

        private final String couponPackageId;

        private final String couponDescType;

        private final String couponDescValue;

        private final String backgroundImg;

        private final String backgroundImgUrl;

        private final String iconImg;

        private final String iconImgUrl;

        private final String estimatePrice;

        private final String introduceType;

        private final String introduceText;

        private final IntroduceInfo h5IntroduceInfo;

        /**
         * Reads the fourteen strings and then the nested object. The order must mirror
         * writeToParcel exactly, since a Parcel has no field names.
         */
        public BenefitsItem(Parcel parcel) {
            this.benefitNo = parcel.readString();
            this.name = parcel.readString();
            this.intro = parcel.readString();
            this.benefitType = parcel.readString();
            this.couponPackageId = parcel.readString();
            this.couponDescType = parcel.readString();
            this.couponDescValue = parcel.readString();
            this.backgroundImg = parcel.readString();
            this.backgroundImgUrl = parcel.readString();
            this.iconImg = parcel.readString();
            this.iconImgUrl = parcel.readString();
            this.estimatePrice = parcel.readString();
            this.introduceType = parcel.readString();
            this.introduceText = parcel.readString();
            // writeParcelable at the other end stores the class name, and this class loader is
            // used to load IntroduceInfo from it; a null h5IntroduceInfo comes back as null.
            this.h5IntroduceInfo = parcel.readParcelable(IntroduceInfo.class.getClassLoader());
        }

        public final String getBackgroundImgUrl() {
            return backgroundImgUrl;
        }

        public final String getBenefitType() {
            return this.benefitType;
        }

        public final String getCouponDescType() {
            return this.couponDescType;
        }

        public final String getCouponDescValue() {
            return this.couponDescValue;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        public final IntroduceInfo getH5IntroduceInfo() {
            return this.h5IntroduceInfo;
        }

        public final String getIntro() {
            return this.intro;
        }

        public final String getIntroduceText() {
            return this.introduceText;
        }

        public final String getIntroduceType() {
            return this.introduceType;
        }

        public final String getName() {
            return this.name;
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.benefitNo);
            parcel.writeString(this.name);
            parcel.writeString(this.intro);
            parcel.writeString(this.benefitType);
            parcel.writeString(this.couponPackageId);
            parcel.writeString(this.couponDescType);
            parcel.writeString(this.couponDescValue);
            parcel.writeString(this.backgroundImg);
            parcel.writeString(this.backgroundImgUrl);
            parcel.writeString(this.iconImg);
            parcel.writeString(this.iconImgUrl);
            parcel.writeString(this.estimatePrice);
            parcel.writeString(this.introduceType);
            parcel.writeString(this.introduceText);
            // Must stay the last write, matching the final read in the constructor.
            parcel.writeParcelable(this.h5IntroduceInfo, flags);
        }


        public static final Parcelable.Creator<BenefitsItem> CREATOR = new Parcelable.Creator<BenefitsItem>() {
            @Override
            public BenefitsItem createFromParcel(Parcel parcel) {
                return new BenefitsItem(parcel);
            }

            @Override
            public BenefitsItem[] newArray(int size) {
                return new BenefitsItem[size];
            }
        };


        /**
         * Eleven strings describing how a benefit is presented: show, privilege-introduce and
         * use-explain groups, each with a type and a content or image URL, plus h5Url and
         * h5HeadType.
         */
        public static class IntroduceInfo implements Parcelable {
            private final String h5Url;

            private final String privilegeIntroduceImgUrl;

            private final String benefitShowImgUrl;

            private final String benefitShowType;

            private final String useExplainType;

            private final String useExplainImgUrl;

            private final String h5HeadType;

            private final String privilegeIntroduceType;

            private final String benefitShowContent;

            private final String privilegeIntroduceContent;


            public IntroduceInfo(Parcel parcel) {
                this.h5Url = parcel.readString();
                this.privilegeIntroduceImgUrl = parcel.readString();
                this.benefitShowImgUrl = parcel.readString();
                this.benefitShowType = parcel.readString();
                this.useExplainType = parcel.readString();
                this.useExplainImgUrl = parcel.readString();
                this.h5HeadType = parcel.readString();
                this.privilegeIntroduceType = parcel.readString();
                this.benefitShowContent = parcel.readString();
                this.privilegeIntroduceContent = parcel.readString();
                // useExplainContent is declared further down, after the getters, yet it is still a
                // final field set here. It is the eleventh and last value, matching the last write
                // in writeToParcel.
                this.useExplainContent = parcel.readString();
            }

            /**
             * 获取权益展示图片url
             */
            public final String getBenefitShowImgUrl() {
                return this.benefitShowImgUrl;
            }

            /**
             * 获取权益介绍内容
             */
            public final String getPrivilegeIntroduceContent() {
                return this.privilegeIntroduceContent;
            }

            /**
             * 获取使用说明内容
             */
            public final String getUseExplainContent() {
                return this.useExplainContent;
            }
            /**
             * Where a field is declared has no effect on parcelling; only the read order in the
             * constructor and the write order below matter.
             */
            private final String useExplainContent;


            @Override
            public final int describeContents() {
                return 0;
            }

            @Override
            public final void writeToParcel(Parcel parcel, int flags) {
                // The eleven writes follow the constructor's reads one for one, so a new field
                // must be added at the same position in both.
                parcel.writeString(this.h5Url);
                parcel.writeString(this.privilegeIntroduceImgUrl);
                parcel.writeString(this.benefitShowImgUrl);
                parcel.writeString(this.benefitShowType);
                parcel.writeString(this.useExplainType);
                parcel.writeString(this.useExplainImgUrl);
                parcel.writeString(this.h5HeadType);
                parcel.writeString(this.privilegeIntroduceType);
                parcel.writeString(this.benefitShowContent);
                parcel.writeString(this.privilegeIntroduceContent);
                parcel.writeString(this.useExplainContent);
            }

            public static final Parcelable.Creator<IntroduceInfo> CREATOR = new Parcelable.Creator<IntroduceInfo>() {
                @Override
                public IntroduceInfo createFromParcel(Parcel parcel) {
                    return new IntroduceInfo(parcel);
                }

                @Override
                public IntroduceInfo[] newArray(int size) {
                    return new IntroduceInfo[size];
                }
            };

        }
    }

}
