#!/bin/bash
# Run by the pom at generate-sources with $1 = the target folder.
# Needs Debian's packages aapt, android-framework-res and unzip.
set -euo pipefail
T=$1; B=$(cd "$(dirname "$0")" && pwd)
GEN=$T/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN" "$T/classes" "$T/test-classes/com/android/tools"
# unpack the AARs that maven-dependency-plugin copied
for a in "$T"/aar/main/*.aar "$T"/aar/test/*.aar; do
  d=${a%.aar}; [ "$a" -nt "$d/.done" ] || continue
  rm -rf "$d"; unzip -qo "$a" -d "$d"
  # aapt 1 does not know aapt 2's shorthand <id name="x"/>
  [ -d "$d/res" ] && find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's#<id name=#<item type="id" name=#g' {} +
  touch "$d/.done"
done
S=(); PKGS=()
for a in "$T"/aar/main/*.aar; do   # main AARs: classes into target/classes, res to aapt
  d=${a%.aar}
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  [ -d "$d/res" ] && S+=(-S "$d/res")
  [ -s "$d/R.txt" ] && PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
for a in "$T"/aar/test/*.aar; do   # test-only AARs (androidx.test:monitor among them)
  d=${a%.aar}; [ -f "$T/aar/main/$(basename "$a")" ] && continue
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/test-classes"
done
# androidx.cardview's R is committed in src/main/java, so no R is made for that package
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${S[@]}" -A "$B/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$GEN" --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
P
