#!/usr/bin/env bash
# Unzips each AAR in its own folder, then compiles the app's resources with every AAR's resources
# into R classes (app and library packages) and target/app.apk for Robolectric.
set -euo pipefail
target=$1
framework=$2
mkdir -p "$target/generated-sources/r"
res_args=()
packages=()
while IFS= read -r aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages+=("$pkg")
done < <(find "$target/aar" -name '*.aar' | sort)
packages+=(com.jess.arms)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" "${assets[@]}" \
  --custom-package com.renmeria.smartassistant --extra-packages "$extra" \
  -I "$framework" -F "$target/app.apk"
# aapt writes the manifest's permissions as a Manifest class too; the first commit's own Manifest.java stands.
rm -f "$target/generated-sources/r/com/renmeria/smartassistant/Manifest.java"
