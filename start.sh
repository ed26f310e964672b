#!/usr/bin/env bash
# Starts the game stand-in (stubs/: not the real Minecraft) with the mod, in the game directory run/.
# Without a display it runs under xvfb-run. Extra arguments go to the JVM (e.g. -Ddorlalin.rpc=false).
set -e
cd "$(dirname "$0")"
mvn -q -f stubs/pom.xml install
mvn -q package -DskipTests
agent=$(tr ':' '\n' < target/classpath.txt | grep minecraft-standin)
mkdir -p run && cd run
cmd=(java -javaagent:"$agent" "$@" -cp ../target/classes:"$(cat ../target/classpath.txt)" net.minecraft.client.main.Main)
if [ -z "$DISPLAY" ]; then exec xvfb-run -a -s "-screen 0 1024x768x24" "${cmd[@]}"; else exec "${cmd[@]}"; fi
