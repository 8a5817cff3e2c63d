#!/usr/bin/env bash
# Android resources without the Android SDK: unpacks the library AARs that Maven copied to
# target/aars, puts their classes on the class paths, and links the app's and the libraries'
# res/ with Debian's aapt into R classes and the resource package Robolectric loads.
# Run by Maven (exec-maven-plugin, generate-sources) from the project's root.
set -euo pipefail

root=$(pwd)
target=$root/target
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt is missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework is missing: apt-get install android-framework-res" >&2; exit 1; }

unpacked=$target/aar-unpacked
assets=$target/merged-assets
gen=$target/generated-sources/r
rm -rf "$gen" "$assets"
mkdir -p "$unpacked" "$assets" "$gen" "$target/classes" "$target/test-classes"
[ -d src/main/assets ] && cp -r src/main/assets/. "$assets"

res_dirs=()
packages=(app)
for scope in compile runtime test; do
  [ -d "$target/aars/$scope" ] || continue
  classes=$target/classes
  [ "$scope" = test ] && classes=$target/test-classes
  for aar in "$target/aars/$scope"/*.aar; do
    dir=$unpacked/$(basename "$aar" .aar)
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"
      unzip -q -o "$aar" -d "$dir"
      # aapt here takes no <id name="x"/> in a library's values.
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
    fi
    stamp=$classes/META-INF/aars/$(basename "$aar")
    if [ ! -f "$stamp" ] || [ "$dir" -nt "$stamp" ]; then
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] || continue
        unzip -qq -o "$jar" -d "$classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? = 11 ]
      done
      mkdir -p "$(dirname "$stamp")" && touch "$stamp"
    fi
    [ "$scope" = test ] && continue
    [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$assets"
    [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] && res_dirs+=(-S "$dir/res")
    package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$package" ] && packages+=("$package")
  done
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" -A "$assets" \
  -I "$framework" -J "$gen" -F "$target/app.ap_" --extra-packages "$extra"

config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$target/app.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.ellaren.livestreetview.gps.maps.travelnavigation.apps
PROPS
