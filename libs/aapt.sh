#!/bin/bash
# Runs Debian's aapt over the app's resources and those of the AARs that unpack.sh laid out:
# R classes into <out>/generated-sources/r, the resource package into <out>/app.ap_, and the
# test_config.properties through which Robolectric loads both with the manifest.
# Usage (from the project's root): libs/aapt.sh <out>
set -e
root=$(pwd)
out=$1
libs=libs/target
mkdir -p "$out/generated-sources/r" "$out/assets" "$out/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res \
  $(for d in "$libs"/res/*; do echo "-S $d"; done) \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" \
  --extra-packages "$(sort -u "$libs/packages.txt" | paste -sd:)" -F "$out/app.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/app.ap_
android_merged_assets=$out/assets
android_custom_package=com.belnelio.android
PROPS
