#!/bin/sh
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin has copied
# every AAR (transitive ones too) to target/aar/<scope>/. Does the little of the Android
# Gradle plugin's work that a Robolectric test needs:
#  1. each AAR's classes.jar (and libs/*.jar) -> target/classes (test scope: target/test-classes)
#  2. aapt: links src/main/res with every AAR's res/ into a resource apk; R.java for the app
#     package and EXTRA_PKGS; a small R.java for every AAR package, from the AAR's R.txt
#  3. com/android/tools/test_config.properties: tells Robolectric where that apk is
# Needs Debian's aapt, android-framework-res and unzip.
set -eu
cd "$(dirname "$0")"
T=${1:-target}                                          # the build directory
GEN=$T/generated-sources/aapt                           # added as a source root by the pom
FW=/usr/share/android-framework-res/framework-res.apk   # API 29
EXTRA_PKGS=com.jalnolio.library_common                  # more packages with the app's full R

rm -rf $T/aar/x $GEN
mkdir -p $T/aar/x $T/aapt $GEN $T/classes $T/test-classes/com/android/tools
res="" libs=""
for aar in $T/aar/*/*.aar; do
  d=$T/aar/x/$(basename "$aar" .aar)
  unzip -qqo "$aar" -d "$d"
  case $aar in $T/aar/test/*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qqo "$jar" -d "$out"; fi
  done
  [ "$out" = $T/classes ] || continue
  if [ -d "$d/res" ]; then
    # AAR res/ is written for aapt 2; aapt 1 reads neither <id name=".."/> nor a format= on
    # an android: attr, and wants @+id/ where a layout names an id declared further down
    find "$d/res" -path '*/values*/*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res="$res -S $d/res"
  fi
  if [ -s "$d/R.txt" ]; then libs="$libs $d"; fi   # the AAR's code uses an R class
done

# the app's res first: the first -S wins, the AARs' res are overlays
aapt package -f -m --auto-add-overlay -I $FW \
  -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $res \
  --extra-packages $EXTRA_PKGS -J $GEN --output-text-symbols $T/aapt -F $T/resources.ap_

# each AAR package's R: the fields its R.txt names, with the values aapt gave them
for d in $libs; do
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  dir=$GEN/$(echo "$pkg" | tr . /)
  mkdir -p "$dir"
  awk -v pkg="$pkg" '
    NR == FNR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; next }
    ($2 " " $3) in val { f[$2] = f[$2] "    public static final " $1 " " $3 " = " val[$2 " " $3] ";\n" }
    END { print "package " pkg ";\npublic final class R {"
          for (c in f) print "  public static final class " c " {\n" f[c] "  }"
          print "}" }' $T/aapt/R.txt "$d/R.txt" > "$dir/R.java"
done

# Robolectric 4.18.1 reads android_resource_apk, android_merged_manifest and
# android_custom_package from this file; the apk alone is enough (its binary manifest
# names the package, the Application class, the activities and their theme)
echo "android_resource_apk=$(realpath $T)/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
