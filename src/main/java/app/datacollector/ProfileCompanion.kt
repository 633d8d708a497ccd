package app.datacollector
