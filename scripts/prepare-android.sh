#!/usr/bin/env bash
# Unpacks the AARs onto the class paths and makes the R classes with Debian's aapt. Run by Maven
# at generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r $t/aar/x
unpack() { # aar, class folder
  local name; name=$(basename "$1" .aar)
  if [ ! -d "$t/aar/x/$name" ]; then
    unzip -qo "$1" -d "$t/aar/x/$name"
    # Debian's aapt predates these forms.
    find "$t/aar/x/$name/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' -e '/android:lStar/d' {} + 2>/dev/null || true
  fi
  for jar in "$t/aar/x/$name"/classes.jar "$t/aar/x/$name"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  rm -f "$2/module-info.class"
  return 0
}
res=() pkgs=()
for aar in $t/aar/main/*.aar; do
  unpack "$aar" $t/classes
  name=$(basename "$aar" .aar)
  [ -d "$t/aar/x/$name/res" ] && [ -n "$(ls -A "$t/aar/x/$name/res")" ] && res+=(-S "$t/aar/x/$name/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$t/aar/x/$name/AndroidManifest.xml" | head -1)")
done
for aar in $t/aar/all/*.aar; do
  [ -f "$t/aar/main/$(basename "$aar")" ] || unpack "$aar" $t/test-classes
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v '^$' | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$extra" -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.evbenex.app
PROPS
