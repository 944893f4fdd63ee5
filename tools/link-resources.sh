#!/usr/bin/env bash
# Run by the build (pom.xml, generate-sources) with the build folder as its argument:
#  1. unpacks each AAR that Maven copied into <build>/aars and unzips its classes into
#     <build>/classes, since Maven puts no AAR on a class path;
#  2. writes res/values/public.xml from R.java (tools/public_ids.py);
#  3. links the app's resources with the AARs' by Debian's aapt against Debian's framework-res.apk,
#     writing <build>/resources.ap_ and the library R classes into <build>/generated-sources/r;
#  4. writes com/android/tools/test_config.properties, through which Robolectric finds the linked
#     resources, the assets and the manifest.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
build=${1:-$root/target}
aars=$build/aars
framework=/usr/share/android-framework-res/framework-res.apk
# AARs that are only compiled against: their resources are not linked.
compile_only=" material camera-view monitor espresso-idling-resource "

mkdir -p "$build/classes" "$build/test-classes/com/android/tools"
res_args=()
packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$aars/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" classes.jar AndroidManifest.xml 'res/*' -d "$dir" 2>/dev/null || true
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$build/classes"
    if [ -f "$dir/res/values/values.xml" ]; then
      # aapt v1 knows no <id> tag, and reads a format on an android: attribute as a redefinition.
      sed -E -i -e 's/<id name=/<item type="id" name=/g' \
        -e 's/<attr format="[a-z|]+" name="android:/<attr name="android:/g' "$dir/res/values/values.xml"
    fi
  fi
  case "$compile_only" in *" $name "*) continue;; esac
  packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
done

python3 "$root/tools/public_ids.py" "$root/src/main/java/com/velvolix/autodraw/R.java" "$root/src/main/res"

gen=$build/generated-sources/r
rm -rf "$gen"
mkdir -p "$gen"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${res_args[@]}" \
  $( [ -d "$root/src/main/assets" ] && echo -A "$root/src/main/assets") \
  --extra-packages "$extra" \
  -I "$framework" \
  -F "$build/resources.ap_" \
  -J "$gen"
# The app's own R is src/main/java/com/velvolix/autodraw/R.java, whose ids public.xml keeps.
rm -f "$gen/com/velvolix/autodraw/R.java"

cat > "$build/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$build/resources.ap_
android_merged_assets=$root/src/main/assets
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.velvolix.autodraw
EOF
