#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to $1/aar-files into $1/aars/<artifact>/, and the classes of
# its classes.jar and libs/*.jar into $1/classes (this module's output, so its dependants see them).
set -euo pipefail
target=$1
mkdir -p "$target/aars" "$target/classes"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aars/$name"
  [ "$aar" -nt "$dir" ] || continue
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then (cd "$target/classes" && jar xf "$jar" && rm -f META-INF/MANIFEST.MF); fi
  done
done
