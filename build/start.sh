#!/usr/bin/env bash
# Starts the app: the DailyArt stand-in from stubs/, then MainActivity under Robolectric pointed at it
# (src/test/java/com/renbebex/AppStart.kt). Screens are saved as target/screen-*.png.
set -euo pipefail
cd "$(dirname "$0")/.."
port=${PORT:-8099}
java stubs/dailyart/DailyArtServer.java "$port" > target/dailyart.log 2>&1 &
server=$!
trap 'kill $server' EXIT
until grep -q listening target/dailyart.log; do sleep 0.5; done
mvn -B -q test -Dtest=AppStart -Drenbebex.api.base="http://127.0.0.1:$port/api"
