#!/bin/sh
# Encodes the readable sample data in this directory into the files the app ships under
# src/main/assets, in the format app.telvevex.EncryptedAssetLoader reads:
# DES/ECB/PKCS5Padding over gzip(XML), DES key = first 8 bytes of " " + key.
#   lessons.xml                 -> assets/data/lessons              key "gardazo" (Constants.LESSONS_KEY)
#   sampleauthor/<FILENAME>.xml -> assets/sampleauthor/<FILENAME>   key "gardazo" + the KEY attribute
#                                  of that category in lessons.xml
#   sampleauthor/lovequiz.xml   -> assets/sampleauthor/lovequiz     key "gardazoquiz"
# Needs gzip, od and openssl. Run from anywhere: sh data/encrypt.sh
set -e
cd "$(dirname "$0")"
out=../src/main/assets
mkdir -p "$out/data" "$out/sampleauthor"

encode() { # in out key
    hex=$(printf ' %s' "$3" | head -c 8 | od -An -tx1 | tr -d ' \n')
    if openssl list -providers >/dev/null 2>&1; then
        prov="-provider legacy -provider default"
    else
        prov=""
    fi
    gzip -9 -n -c "$1" | openssl enc -des-ecb -K "$hex" $prov > "$2"
    echo "$1 -> $2"
}

encode lessons.xml "$out/data/lessons" gardazo
grep -o 'FILENAME="[^"]*" KEY="[^"]*"' lessons.xml | sed 's/FILENAME="\([^"]*\)" KEY="\([^"]*\)"/\1 \2/' |
while read name key; do
    encode "sampleauthor/$name.xml" "$out/sampleauthor/$name" "gardazo$key"
done
encode sampleauthor/lovequiz.xml "$out/sampleauthor/lovequiz" gardazoquiz
