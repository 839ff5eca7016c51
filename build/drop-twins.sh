#!/usr/bin/env bash
# Run by Maven after annotation processing: drops each regenerated file that the sources
# already hold, so that the first commit's copy is the one compiled.
set -euo pipefail
cd target/generated-sources/apt 2>/dev/null || exit 0
find . -name '*.java' | while read -r f; do
    [ -f "../../build-src/$f" ] && rm -f "$f"
done
exit 0
