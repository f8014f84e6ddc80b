#!/usr/bin/env bash
# ./run.sh test  - builds the app and runs its tests against the stand-in web services
# ./run.sh start - starts the program (main) in Robolectric; extra arguments go to Maven
set -euo pipefail
cd "$(dirname "$0")"
cmd=${1:-test}; shift || true
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update && apt-get install -y aapt android-framework-res
fi
hosts="logins.fleettracker.example logins.fleet-service.example logins.tracker.example logins.tracking.example logins.tracking-service.example push.example"
mkdir -p .run && rm -f .run/ws.p12 .run/trust.p12 .run/ws.crt
# The stand-in's key pair is made anew on each run and never committed.
san=$(for h in $hosts; do printf 'dns:%s,' "$h"; done)
keytool -genkeypair -keystore .run/ws.p12 -storetype PKCS12 -storepass changeit -keypass changeit \
  -alias ws -keyalg RSA -keysize 2048 -validity 30 -dname CN=webservices -ext "SAN=${san%,}" 2>/dev/null
keytool -exportcert -keystore .run/ws.p12 -storepass changeit -alias ws -file .run/ws.crt 2>/dev/null
keytool -importcert -noprompt -keystore .run/trust.p12 -storetype PKCS12 -storepass changeit -alias ws -file .run/ws.crt 2>/dev/null
ip=${WS_IP:-127.0.0.1}
for h in $hosts; do echo "$ip $h"; done > .run/hosts
java stubs/webservices/WebServices.java stubs/webservices/seed.xml .run/ws.p12 changeit "$ip" > .run/webservices.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null || true' EXIT
for _ in $(seq 100); do (echo > /dev/tcp/$ip/443) 2>/dev/null && break; sleep 0.3; done
case "$cmd" in
  test) mvn -B test "$@" ;;
  start) mvn -B -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false "$@" ;;
  *) echo "usage: $0 test|start"; exit 2 ;;
esac
