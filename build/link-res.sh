#!/usr/bin/env bash
# Links src/main/res with the unpacked AARs' res/ into target/resources.ap_ with Debian's aapt
# (framework-res API 29), writes the library packages' R classes (the app's own R ships in
# src/main/java) and tells Robolectric where the APK, manifest and assets are.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
fw=/usr/share/android-framework-res/framework-res.apk
libres=$target/lib-res
gen=$target/generated-sources/r
rm -rf "$libres" "$gen"
mkdir -p "$libres" "$gen"
res=()
pkgs=()
for aar in "$target"/aar/*/; do
  name=$(basename "$aar")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] || continue
  cp -r "$aar/res" "$libres/$name"
  # aapt1 knows API 29: drop API 31+ folders, the format of android: attrs in styleables,
  # write <id> tags in its older form, and declare ids where library layouts use them first
  rm -rf "$libres/$name"/*-v3[1-9]*
  find "$libres/$name" -path '*/values*' -name '*.xml' \
    -exec sed -i -E -e 's/(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"/\1/g' \
    -e 's/<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")/<attr \1/g' \
    -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' {} +
  find "$libres/$name" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  res+=(-S "$libres/$name")
  pkgs+=("$pkg")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" "${assets[@]}" \
  -I "$fw" --extra-packages "$extra" -J "$gen" -F "$target/resources.ap_"
rm -f "$gen/com/solnevik/rephrase/R.java"
mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.solnevik.rephrase
PROPS
