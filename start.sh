#!/usr/bin/env bash
# Starts the stand-ins from stubs/ on this machine, then the app under Robolectric as its host.
set -e
cd "$(dirname "$0")"
mkdir -p target
python3 stubs/leancloud.py > target/leancloud.log 2>&1 &
leancloud=$!
python3 stubs/account.py > target/account.log 2>&1 &
account=$!
trap 'kill $leancloud $account' EXIT
mvn -q test-compile exec:exec
