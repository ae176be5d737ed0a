module mobile

go 1.26

require (
	github.com/armon/go-socks5 v0.0.0-20160902184237-e75332964ef5
	golang.org/x/mobile v0.0.0-20261011034528-197770444867
	golang.org/x/net v0.64.0
)
