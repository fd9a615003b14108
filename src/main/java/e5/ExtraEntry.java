/*
 * Wraps a service package or a member line as one row of a multi-type list, with the row type
 * carried in itemType. The two-argument constructor derives the type and ranks the service package
 * above the member line.
 */
package e5;

import com.caltevan.base.data.global.MemberLineResultG;
import com.caltevan.base.data.global.ServicePackageInfo;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 班次卡片的增值项：服务包（itemType 0）、会员卡（itemType 1）或普通购票（itemType 2），同 CarExtraListAdapter。
 */
public class ExtraEntry implements MultiItemEntity {
    private final MemberLineResultG memberLine;
    private final ServicePackageInfo servicePackage;
    private final int itemType;

    public ExtraEntry(MemberLineResultG memberLine, ServicePackageInfo servicePackage, int itemType) {
        this.memberLine = memberLine;
        this.servicePackage = servicePackage;
        this.itemType = itemType;
    }

    /** The type follows from which of the two is given. */
    public ExtraEntry(MemberLineResultG memberLine, ServicePackageInfo servicePackage) {
        // Example: both non-null gives 0, only memberLine gives 1, both null gives 2; the
        // three-argument form keeps whatever type the caller passes.
        this(memberLine, servicePackage, servicePackage != null ? 0 : memberLine != null ? 1 : 2);
    }

    public MemberLineResultG getMemberLine() {
        return memberLine;
    }

    /**
     * Same field as getMemberLine, just as getServicePackageInfo returns the same field as
     * getServicePackage.
     */
    public MemberLineResultG getMemberLineResult() {
        return memberLine;
    }

    public ServicePackageInfo getServicePackage() {
        return servicePackage;
    }

    public ServicePackageInfo getServicePackageInfo() {
        return servicePackage;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
