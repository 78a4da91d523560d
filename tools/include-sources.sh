#!/usr/bin/env bash
# Copies src/main/java, less the files listed in left-out.txt, to the build's source root.
# usage: include-sources.sh BASEDIR OUT_DIR
set -euo pipefail
base=$1; out=$2
list=$base/left-out.txt
rm -rf "$out"; mkdir -p "$out"
cd "$base"
find src/main/java -type f \( -name '*.java' -o -name '*.kt' \) | sort \
  | grep -vxF -f <(grep -v '^#' "$list" | sed '/^$/d') \
  | sed 's|^src/main/java/||' > "$out.list"
tar -C src/main/java -cf - -T "$out.list" | tar -C "$out" -xf -
echo "sources: $(find "$out" -type f | wc -l) built, $(grep -vc '^#\|^$' "$list") left out"
