#!/usr/bin/env bash
# Android part of the Maven build: unzips the AAR libraries that maven-dependency-plugin copied to
# target/aar into the build, makes R with Debian's aapt (for the manifest's package and each package
# the code imports R from), and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
aar=$target/aar
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/classes" "$target/test-classes/com/android/tools"

packages=com.syvetor.basis:com.syvetor.step:com.syvetor.syhsdk:com.telmeno.core:com.telmeno.core.baiducore:com.telmeno.core.contentsdk:com.telmeno.core.contentsdk.baidu:com.telmeno.core.contentsdk.base:com.telmeno.core.csjcore:com.telmeno.core.kuaishoucore
res_args=()
for f in "$aar"/*.aar; do
    dir=${f%.aar}
    if [ ! -d "$dir" ] || [ "$f" -nt "$dir" ]; then
        rm -rf "$dir"
        unzip -qo "$f" -d "$dir"
        # aapt 0.2 reads <id name="x"/> only in its older form
        if [ -d "$dir/res" ]; then
            find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
            # nor attributes newer than Android 10 (API 29), which it links against
            find "$dir/res" -name '*.xml' -exec sed -i 's/ *android:lStar="[^"]*"//g; /<item name="android:lStar"/d; /<attr name="android:lStar"\/>/d' {} +
        fi
    fi
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes" >/dev/null
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" >/dev/null
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        packages=$packages:$pkg
    fi
done

aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    --extra-packages "$packages" -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.step.antstep
PROPS
