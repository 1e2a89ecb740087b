/*
 * Orders ResolveInfo entries by the position of their package name in the given list, with later
 * positions sorting first. Unlisted packages get indexOf -1 and so sort after every listed one.
 */
package ch.datatrans.payment;

import android.content.pm.ResolveInfo;

import java.util.Comparator;
import java.util.List;

final class PackagePriorityComparator implements Comparator<ResolveInfo>
{
	final List preferredPackages;

	PackagePriorityComparator(List preferredPackages)
	{
		this.preferredPackages = preferredPackages;
	}

	@Override
	public int compare(ResolveInfo lhs, ResolveInfo rhs)
	{
		int pos0 = this.preferredPackages.indexOf(lhs.activityInfo.packageName);
		int pos1 = this.preferredPackages.indexOf(rhs.activityInfo.packageName);
		// signum limits the result to -1, 0 or 1, and equal positions compare as 0.
		return (int)Math.signum(pos1 - pos0);
	}
}
