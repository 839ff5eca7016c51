#!/usr/bin/env bash
# Prepares a build (run by Maven at initialize, from the project root):
# - unpacks the AARs that Maven copied to target/aar (their classes into the class paths),
# - copies src/main/java into target/build-src, less the files listed in build/not-built.txt,
# - compiles the resources with aapt into R classes and a resource package for Robolectric.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# Dagger skips classes already compiled, so every build starts from empty class folders.
rm -rf $T/classes $T/test-aar-classes $T/build-src $T/generated-sources $T/aar-x
mkdir -p $T/classes $T/test-aar-classes $T/build-src $T/generated-sources/r $T/aar-x

# Sources: everything but the files still out of the build.
cp -r src/main/java/. $T/build-src/
{ grep -v '^#' build/not-built.txt || true; } | sed '/^$/d' | (cd $T/build-src && xargs -r rm -f)

# Libraries built against the old support library (dagger-android-support 2.22.1,
# observablescrollview, betterpickers, picasso) are moved to the androidx packages we have.
cat > $T/jarjar-rules.txt <<'RULES'
rule android.support.v4.app.** androidx.fragment.app.@1
rule android.support.annotation.** androidx.annotation.@1
rule android.support.v4.content.ContextCompat androidx.core.content.ContextCompat
rule android.support.v4.view.ViewPager* androidx.viewpager.widget.ViewPager@1
rule android.support.v4.view.PagerAdapter androidx.viewpager.widget.PagerAdapter
rule android.support.v4.view.accessibility.** androidx.core.view.accessibility.@1
rule android.support.v4.view.** androidx.core.view.@1
rule android.support.v4.widget.ExploreByTouchHelper androidx.customview.widget.ExploreByTouchHelper
RULES
support_based='^(dagger-android-support|dagger-android|android-observablescrollview|library|picasso)-[0-9]'

unpack() { # aar, class folder
    local aar=$1 dest=$2 name
    name=$(basename "$aar" .aar)
    mkdir -p $T/aar-x/$name
    unzip -qo "$aar" -d $T/aar-x/$name
    local jars=()
    [ -f $T/aar-x/$name/classes.jar ] && jars+=($T/aar-x/$name/classes.jar)
    for j in $T/aar-x/$name/libs/*.jar; do [ -f "$j" ] && jars+=("$j"); done
    for j in "${jars[@]}"; do
        if [[ $name =~ $support_based ]]; then
            java -cp "$T/tools/*" org.pantsbuild.jarjar.Main process $T/jarjar-rules.txt "$j" "$j.androidx.jar"
            j="$j.androidx.jar"
        fi
        unzip -qo "$j" -d "$dest"
    done
}
for aar in $T/aar/main/*.aar; do unpack "$aar" $T/classes; done
for aar in $T/aar/test/*.aar; do unpack "$aar" $T/test-aar-classes; done
rm -rf $T/classes/META-INF $T/test-aar-classes/META-INF

# Resources: the app's and those of the AARs, with an R for each AAR package that has resources.
# androidx.cardview is left out of the R packages: the first commit holds its R.
res_args=()
extra=()
for d in $T/aar-x/*/; do
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        [ -n "$pkg" ] && [ "$pkg" != androidx.cardview ] && extra+=("$pkg")
    fi
done
# aapt v1 reads ids declared as <item type="id">, not <id>.
find $T/aar-x -path '*/res/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
    -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ \
    --extra-packages "$(IFS=:; echo "${extra[*]}")"

# Robolectric finds the built resources, manifest and assets through this file.
mkdir -p $T/test-aar-classes/com/android/tools
cat > $T/test-aar-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.zalronor.android
PROPS
