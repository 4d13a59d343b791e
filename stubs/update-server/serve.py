#!/usr/bin/env python3
"""Stand-in for the update check's release-manifest server (UpdateRepositoryImpl.MANIFEST_URL).

Serves the files beside this script over plain HTTP on 127.0.0.1, so
GET /downloads/fenvevo-latest.json returns the manifest in downloads/
({"versionCode": ..., "versionName": ..., "url": ...}). Edit that file to offer another version.
Point the app at it with the DataStore setting update_manifest_url, e.g.
http://127.0.0.1:8765/downloads/fenvevo-latest.json.

Usage: python3 stubs/update-server/serve.py [port]   (default 8765)
"""
import functools
import http.server
import os
import sys

port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
handler = functools.partial(http.server.SimpleHTTPRequestHandler, directory=os.path.dirname(os.path.abspath(__file__)))
http.server.ThreadingHTTPServer(("127.0.0.1", port), handler).serve_forever()
