#!/usr/bin/env bash
# Unpacks the copied AARs (classes into target/classes, test ones into target/test-aar-classes)
# and runs aapt: R for the app and for each library package whose code reads its R, and the
# resources.ap_ that Robolectric loads.
set -euo pipefail
base="$1"; target="$base/target"
framework="${AAPT_FRAMEWORK:-/usr/share/android-framework-res/framework-res.apk}"

unpack() { # $1 = aar-files subdir, $2 = class output dir
  mkdir -p "$2"
  for aar in "$target/aar-files/$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="$target/aars/$1/$(basename "$aar" .aar)"
    if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -qq -o "$aar" -d "$d"
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      # exit 11: nothing left once META-INF is left out (support-v4's classes.jar is empty)
      unzip -qq -o "$j" -x 'META-INF/*' -d "$2" 2>/dev/null || [ $? -eq 11 ]
    done
  done
}
unpack main "$target/classes"
unpack test "$target/test-aar-classes"

gen="$target/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"
res_args=(-S "$base/src/main/res")
extra=()
for d in "$target"/aars/main/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  [ -f "$d/AndroidManifest.xml" ] && [ -f "$d/classes.jar" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # grep -c, not -q: -q closes the pipe early and pipefail would hide the match
  if unzip -p "$d/classes.jar" | grep -ac "${pkg//.//}/R\\$" >/dev/null; then extra+=("$pkg"); fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$framework" -J "$gen" --extra-packages "$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)" \
  -F "$target/resources.ap_"
