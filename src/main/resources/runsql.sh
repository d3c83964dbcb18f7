#!/bin/sh
# The dev start: the launcher with -Drazorsql.dev=true, run from this folder.
cd "$(dirname "$0")" && exec java -Drazorsql.dev=true -Drazorsql.class.loader=load.d -Drazorsql.load.class=app.Application -cp razorsql.jar:. load.RazorSQL "$@"
