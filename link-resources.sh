#!/usr/bin/env bash
# Links src/main/res under R.java's ids into target/resources.ap_; $1 is the local Maven repository.
set -euo pipefail
cd "$(dirname "$0")"
repo=$1
mkdir -p target
awk '/static final class/ { type = $5 }
     /public static int/ { name = $4; if (type == "style") gsub("_", ".", name)
       printf "com.pelvelor.mobile:%s/%s = %s\n", type, name, substr($6, 1, 10) }' \
  src/main/java/com/pelvelor/mobile/R.java > target/ids.txt
aapt2 compile --dir src/main/res -o target/compiled.zip
aapt2 link target/compiled.zip --manifest src/main/AndroidManifest.xml \
  -I "$repo/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar" \
  --stable-ids target/ids.txt -o target/resources.ap_
unzip -p "$repo/androidx/test/monitor/1.8.0/monitor-1.8.0.aar" classes.jar > target/monitor.jar
