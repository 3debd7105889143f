#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files, puts their classes on the class path
# (target/classes; those of the tests alone on target/test-classes), and makes R for the app and for each library whose code reads its own R, and the resources apk that
# Robolectric reads (manifest, resources, assets), with Debian's aapt. Run by the Maven build.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
mkdir -p "$out/generated-sources/r" "$out/generated-test-resources/com/android/tools"
for file in "$out"/aar-files/test/*.aar; do
  name=$(basename "$file" .aar) aar="$out/aars/$(basename "$file" .aar)" classes="$out/classes"
  [ -f "$out/aar-files/main/$name.aar" ] || classes="$out/test-classes" aar="$out/test-aars/$name"
  [ "$aar" -nt "$file" ] && continue
  rm -rf "$aar" && mkdir -p "$aar" && unzip -qo "$file" -d "$aar"
  # Debian's aapt knows ids only in their <item type="id"> form, and its framework (API 29) has no
  # android:lStar.
  [ -d "$aar/res" ] && find "$aar/res" -name '*.xml' -exec sed -i -e 's/<id name="\([^"]*\)"[^/>]*\/>/<item type="id" name="\1"\/>/g' \
    -e '/<attr name="android:lStar"\/>/d' -e 's/ android:lStar="[^"]*"//g' {} +
  for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"; done
done
libs=() packages=()
for aar in "$out"/aars/*/; do
  [ -d "$aar/res" ] || continue
  libs+=(-S "$aar/res")
  [ -s "$aar/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
done
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${libs[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -m -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$out/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$out/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.renbebex
PROPS
