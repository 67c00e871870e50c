#!/usr/bin/env bash
# Packages the app's resources and assets with those of the AARs (Debian's aapt), writes R.java for
# the app and for each library package, and tells Robolectric where the resources apk is.
# The assets are src/main/assets plus the bundled content archive zipped from src/main/content.
# $1: the project's root; $2: this module's target folder; $3: zip4j's jar (default: in ~/.m2).
set -euo pipefail
root=$1
target=$2
zip4j=${3:-$HOME/.m2/repository/net/lingala/zip4j/zip4j/2.11.5/zip4j-2.11.5.jar}
rm -rf "$target/assets" && mkdir -p "$target/assets" && cp -r "$root/src/main/assets/." "$target/assets"
java -cp "$zip4j" "$root/app/ZipContent.java" "$root/src/main/content" \
  "$root/src/main/assets/content/runConfig.json" "$target/assets/content"
aars="$root/libs/target/aars"
framework=/usr/share/android-framework-res/framework-res.apk
res=(-S "$root/src/main/res")
packages=()
for dir in "$aars"/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # this aapt knows no <id name=".."/> tag: a copy of the res folder spells it as an item
    copy="$target/lib-res/$(basename "$dir")"
    rm -rf "$copy" && mkdir -p "$copy" && cp -r "$dir/res/." "$copy"
    find "$copy" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
    # nor the framework's android:lStar (API 31): core's colour lists read it as their own lStar
    find "$copy" -path '*/values*' -name '*.xml' -exec sed -i '/<attr name="android:lStar"\/>/d' {} +
    res+=(-S "$copy")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res[@]}" -A "$target/assets" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
sed -i 's/\(public static final int ColorStateListItem_lStar\s*=\s*\([0-9]*\);\)/\1\n        public static final int ColorStateListItem_android_lStar = \2;/' \
  "$target/generated-sources/r/androidx/core/R.java"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.leap.punkrockbowling
PROPS
