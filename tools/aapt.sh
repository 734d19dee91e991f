#!/usr/bin/env bash
# Compiles the app's resources with Debian's aapt, as the Android build would: unpacks the AndroidX AARs
# that Maven copied to target/aar (and target/aar-test), hands their res/ to aapt as overlays, writes the R
# classes and target/resources.ap_, puts the AARs' classes on the class path and tells Robolectric where
# the compiled resources are. Run by Maven (generate-sources) from the project's root.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
unpack() { # $1: folder of .aar files
	for aar in "$1"/*.aar; do
		[ -e "$aar" ] || continue
		d="${aar%.aar}"
		[ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$aar" -d "$d"; }
	done
}
unpack $T/aar
unpack $T/aar-test
res=() pkgs=()
for d in $T/aar/*/; do
	[ -f "$d/AndroidManifest.xml" ] || continue
	if [ -d "$d/res" ]; then
		# aapt 1 rejects the short form <id name="x"/> in values files
		find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
		res+=(-S "$d/res")
		pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
	fi
done
mkdir -p $T/assets $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
if [ -d src/main/assets ]; then cp -r src/main/assets/. $T/assets/; fi
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
	-S src/main/res "${res[@]}" -A $T/assets -J $T/generated-sources/r -F $T/resources.ap_ \
	${extra:+--extra-packages "$extra"}
for d in $T/aar/*/; do
	for jar in "$d"classes.jar "$d"libs/*.jar; do if [ -f "$jar" ]; then unzip -qo "$jar" -d $T/classes -x 'META-INF/*'; fi; done
done
for d in $T/aar-test/*/; do
	[ -d "$T/aar/$(basename "$d")" ] && continue # already on the main class path
	for jar in "$d"classes.jar "$d"libs/*.jar; do if [ -f "$jar" ]; then unzip -qo "$jar" -d $T/test-classes -x 'META-INF/*'; fi; done
done
root=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<CONF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$T/resources.ap_
android_custom_package=com.luongvu.livemessage
CONF
