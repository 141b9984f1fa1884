#!/usr/bin/env bash
# Run by Maven before compiling: unpacks the aar libraries that copy-dependencies put in
# target/aar, puts their classes in target/classes, and has Debian's aapt make R and the resource
# apk from the app's, the stubs' and the libraries' resources. Last it writes test_config.properties,
# through which Robolectric finds the app's manifest, resources and assets.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes/com/android/tools" "$t/generated-sources/r"
res=(-S src/main/res -S stubs/res)
packages=com.xiaopo.flying.sticker
for aar in "$t"/aar/*.aar; do
    dir=$t/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$t/classes"; fi
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A src/main/assets \
    --extra-packages "$packages" -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.Zenvilin.tushar.photo_editer
PROPERTIES
