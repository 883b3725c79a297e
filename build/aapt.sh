#!/usr/bin/env bash
# Build step (generate-sources): puts each unpacked AAR's classes on the class path, then makes R
# for every package and the binary resources (resources.ap_) that Robolectric reads, with aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$PWD
t=$root/target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
unpack() { # $1 = folder of AARs, $2 = where their classes go; each AAR once
  for a in "$1"/*.aar; do
    d=${a%.aar}
    [ -d "$d" ] && continue
    mkdir -p "$d" && (cd "$d" && jar xf "$a")
    # this aapt reads ids only in their older form
    [ -d "$d/res/values" ] && sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|' "$d"/res/values/*.xml
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then (cd "$2" && jar xf "$j" && rm -rf META-INF); fi
    done
  done
}
unpack "$t/aar" "$t/classes"
[ -d "$t/aar-test" ] && unpack "$t/aar-test" "$t/test-classes"
res=() packages=(com.heytap.wearable com.rich.player)
for d in "$t"/aar/*/; do
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" -F "$t/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.zendarel.wear
PROPS
