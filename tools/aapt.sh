#!/usr/bin/env bash
# Makes R.java for the app and for each library package, and target/resources.ap_, from src/main/res and
# the unpacked AARs (target/aars) with Debian's aapt, linked against API 29's framework-res.apk. It also puts
# the AARs' classes on the class path (target/classes, and target/test-classes for those only the tests use) and
# tells Robolectric where the resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
t=${1:-$PWD/target}
gen=$t/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen" $t/classes $t/test-classes/com/android/tools
res=() pkgs=()
for a in $t/aars/*.aar; do
  d=${a%.aar}
  # Resource folders newer than API 29 (-v30 and up) do not link against its framework.
  [ -d "$d" ] || unzip -qo "$a" classes.jar AndroidManifest.xml 'res/*' -x 'res/*-v3*/*' -d "$d" 2>/dev/null || true
  # aapt (1) reads neither aapt2's <id> tag, a format on a framework attribute, nor an id used before it is made.
  [ -d "$d/res" ] && find "$d/res" -name '*.xml' -exec sed -i -E -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' -e 's#"@id/#"@+id/#g' {} +
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ -d "$d/res" ] && pkgs+=("$p")
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$t/classes"; fi
done
for a in "$t"/test-aars/*.aar; do
  unzip -qo "$a" classes.jar -d "${a%.aar}" 2>/dev/null && unzip -qo "${a%.aar}/classes.jar" -d "$t/test-classes"
done
aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
  -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.solrinix.ntvspor
PROPS
