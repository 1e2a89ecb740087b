/*
 * Tests whether an installed app can handle a given URI, and whether the device screen is small.
 * The static block builds three package-name constants and a four-entry string table. isValid uses
 * the useAlternate flag to choose which URI and package pairs to test, and passes each pair to
 * hasHandler. hasHandler resolves an intent through the activity's PackageManager and compares the
 * resolved package names. isSmallScreen reads display metrics from the same activity.
 */
package ch.datatrans.payment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.List;

class PackageAvailabilityChecker
{
	static final String primaryPackage;
	static final String defaultPackage;
	static final String alternatePackage;

	private static final String[] strings;

	private final DisplayContext displayContext;
	private final boolean useAlternate;

	// Decodes the string constants
	static
	{
		// Each pass turns source into chars, XORs the characters and interns the result. The step
		// value then decides where the result goes and what the next step and slot are. Starting
		// at step 3, the results go in turn to alternate, fallback, primary and decoded[0] to
		// decoded[3]. Step 2 stores the last value and leaves the loop.
		String[] decoded = new String[4];
		String primary = null;
		String fallback = null;
		String alternate = null;
		String source = "";
		int step = 3;
		int slot = 0;
		decoding:
		while (true)
		{
			char[] chars = source.toCharArray();
			int length = chars.length;
			int index = 0;
			int pending;
			if (length <= 1)
				pending = 1;
			else
				pending = 0;
			while (true)
			{
				if (pending != 0)
				{
					int position = index;
					while (true)
					{
						char ch = chars[index];
						int key = position % 5;
						// The key depends on position mod 5: 0→39, 1→80, 2→43, 3→53, 4→119, so the
						// pattern repeats every five characters.
						chars[index] = (char) (ch ^ (key != 0 ? key != 1 ? key != 2 ? key != 3 ? 119 : 53 : 43 : 80 : 39));
						position++;
						if (length != 0)
							break;
						index = length;
					}
					index = position;
					pending = 0;
					continue;
				}
				if (length <= index)
				{
					String value = new String(chars).intern();
					if (step != 0)
					{
						if (step != 1)
						{
							if (step != 2)
							{
								if (step != 3)
								{
									if (step != 4)
									{
										if (step != 5)
										{
											decoded[slot] = value;
											source = "";
											step = 0;
											slot = 1;
											break;
										}
										primary = value;
										step = -1;
										source = "";
										break;
									}
									fallback = value;
									source = "";
									step = 5;
									break;
								}
								alternate = value;
								source = "";
								step = 4;
								break;
							}
							decoded[slot] = value;
							break decoding;
						}
						decoded[slot] = value;
						source = "";
						step = 2;
						slot = 3;
						break;
					}
					decoded[slot] = value;
					source = "";
					step = 1;
					slot = 2;
					break;
				}
				pending = 1;
			}
		}
		primaryPackage = primary;
		defaultPackage = fallback;
		alternatePackage = alternate;
		strings = decoded;
	}

	PackageAvailabilityChecker(DisplayContext displayContext, boolean useAlternate)
	{
		this.displayContext = displayContext;
		this.useAlternate = useAlternate;
	}

	boolean isValid()
	{
		// Both calls always run because their results are stored before the OR, and a match on
		// either pair is enough. Without useAlternate, only strings[2] with defaultPackage is
		// tested.
		if (this.useAlternate)
		{
			boolean altPkg = hasHandler(strings[1], alternatePackage);
			boolean defPkg = hasHandler(strings[0], primaryPackage);
			return altPkg || defPkg;
		}
		else
		{
			return hasHandler(strings[2], defaultPackage);
		}
	}

	@SuppressWarnings("SimplifiableIfStatement")
	private boolean hasHandler(final String scheme, final String packageName)
	{
		// When controlFlag is nonzero, the first resolved activity alone decides the result. When
		// it is zero, any entry whose package equals packageName or defaultPackage gives true.
		int flag = PaymentMethodType.controlFlag;
		PackageManager pm = this.displayContext.getActivity().getPackageManager();
		// The intent's action is strings[3] and its data is the given scheme string, parsed as a
		// URI.
		Intent intent = new Intent(strings[3], Uri.parse(scheme));

		// MATCH_DEFAULT_ONLY keeps only activities that accept the default category, which are the
		// ones an implicit startActivity could launch.
		List<ResolveInfo> activities = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

		if (activities != null)
		{
			for (ResolveInfo info : activities)
			{
				boolean matches = info.activityInfo.packageName.equals(packageName);
				if (flag != 0)
					return matches;

				if (matches || info.activityInfo.packageName.equals(defaultPackage))
				{
					return true;
				}
			}
		}

		// Reached when nothing resolves or no entry matches.
		return false;
	}

	boolean isSmallScreen()
	{
		WindowManager wm = this.displayContext.getActivity().getWindowManager();
		DisplayMetrics metrics = new DisplayMetrics();

		wm.getDefaultDisplay().getMetrics(metrics);

		// Width and height in inches are pixels divided by densityDpi. For example, 1080×1920 at
		// 420 dpi gives about 2.57 by 4.57 inches, a diagonal of about 5.24, which counts as
		// small.
		float x = (float) metrics.widthPixels / metrics.densityDpi;
		float y = (float) metrics.heightPixels / metrics.densityDpi;

		// The 7-inch boundary is inclusive.
		return Math.sqrt(x * x + y * y) <= 7.0;
	}
}
