#!/usr/bin/env bash
# AARs and resources without the Android SDK.
# 1. Unzips each AAR that maven-dependency-plugin copied to target/aars/{main,test}/ and puts the
#    classes of its classes.jar (and libs/*.jar) into target/classes (main) or target/test-classes
#    (test-only), where kotlinc, javac and surefire all see them.
# 2. Debian's aapt (package aapt) links the app's res/ together with the res/ of every AAR,
#    against the framework resources, and writes
#   target/generated-sources/r/<pkg>/R.java   for the app package and every AAR package
#   target/resources.ap_                      the resource apk Robolectric loads (binary mode)
#   target/test-classes/com/android/tools/test_config.properties   tells Robolectric where they are
# Run by maven-antrun-plugin in generate-sources, after maven-dependency-plugin copied the AARs.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
# framework resources to link against: Debian's (package android-framework-res, API 29)
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=src/main/AndroidManifest.xml
GEN=$T/generated-sources/r
APK=$T/resources.ap_

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "no framework resources at $FRAMEWORK" >&2; exit 1; }

for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  mkdir -p "$dest" "$T/aars/$scope"
  for aar in "$T/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d=$T/aars/$scope/x/$(basename "$aar" .aar)
    if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
      done
      # aapt (v1) predates the <id name=".."/> shorthand that newer AARs use in values/*.xml
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)" ?/>#<item type="id" name="\1"/>#g' {} +
        # Debian's framework-res.apk is API 29: drop what names newer framework resources
        # (androidx.core's android:lStar, glance's API 31 variants); the base variants stay
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's#<attr name="android:lStar"/>##' {} +
        find "$d/res" -path '*-v31*' -name '*.xml' -exec grep -l -E 'clipToOutline|@android:(color|dimen)/system_' {} + | xargs -r rm -f
      fi
      touch "$d"
    fi
  done
done

rm -rf "$T/classes/META-INF/versions" "$T/test-classes/META-INF/versions"
rm -f "$T/classes/module-info.class" "$T/test-classes/module-info.class" "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"

app_pkg=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
res_args=()
pkgs=()
while IFS= read -r m; do
  d=$(dirname "$m")
  pkg=$(grep -o 'package="[^"]*"' "$m" | head -1 | cut -d'"' -f2 || true)
  [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ] && pkgs+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
done < <(find "$T/aars" -mindepth 4 -maxdepth 4 -name AndroidManifest.xml | sort)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$GEN"
mkdir -p "$GEN"
# The API 29 framework does not know foregroundServiceType="systemExempted" (API 34): aapt links a
# copy of the manifest without it; Robolectric and src/main keep the full declaration.
sed 's#android:foregroundServiceType="systemExempted"##' "$MANIFEST" > "$T/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay \
  -M "$T/AndroidManifest.xml" -I "$FRAMEWORK" \
  -S src/main/res "${res_args[@]}" \
  --extra-packages "$extra" \
  -J "$GEN" -F "$APK"

cfg=$T/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<EOF
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$APK
android_custom_package=$app_pkg
EOF
echo "aapt: R for $app_pkg + $(printf '%s\n' "${pkgs[@]}" | sort -u | wc -l) library packages, $(( ${#res_args[@]} / 2 )) AAR res dirs -> $APK"
