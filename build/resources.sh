#!/bin/bash
# Unpacks the AAR dependencies (copied by maven-dependency-plugin), compiles the app's and the
# libraries' resources with aapt 1 into R classes and a resource apk, and writes Robolectric's config.
set -euo pipefail
target=$1
base=$(cd "$target/.." && pwd)
aar=$target/aar
out=$target/aar-unpacked
gen=$target/generated-sources/r
rm -rf "$out" "$gen"
mkdir -p "$out" "$gen" "$target/classes" "$target/test-classes/com/android/tools"
res_args=()
packages=stark.common.api
for f in "$aar"/all/*.aar; do
    name=$(basename "$f" .aar)
    dir=$out/$name
    unzip -q -o "$f" -d "$dir"
    classes=$target/classes
    [ -e "$aar/main/$name.aar" ] || classes=$target/test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/*'
    done
    if [ -d "$dir/res" ] && [ -e "$aar/main/$name.aar" ]; then
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' {} +
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ] && [ -e "$aar/main/$name.aar" ]; then
        packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    --extra-packages "$packages" -A "$base/src/main/assets" -0 mp3 \
    -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.jjxiangq.learns
PROPS
